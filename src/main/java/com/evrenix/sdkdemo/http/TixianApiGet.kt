package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Tixian

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

/**
 * The holder must contain a Tixian.Request, otherwise the cast throws when the call is built.
 */
class TixianApiGet(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Tixian.Response> {
    override fun onAction(service: ApiService): Observable<Tixian.Response> {
        return service.tixian(data.element as Tixian.Request)
    }
}
