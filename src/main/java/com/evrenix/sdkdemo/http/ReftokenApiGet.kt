package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.Reftoken

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

/**
 * The holder is nullable, but a null or non-Reftoken.Request element fails the cast.
 */
class ReftokenApiGet(private val data: Ref.ObjectRef<Any?>) : HttpRequest.ApiGET<Reftoken.Response> {
    override fun onAction(service: ApiService): Observable<Reftoken.Response> {
        return service.reftoken(data.element as Reftoken.Request)
    }
}
