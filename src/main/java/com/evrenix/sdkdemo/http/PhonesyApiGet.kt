package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Phonesy

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

/**
 * The shared holder must contain a Phonesy.Request, or the cast fails when the call is built.
 */
class PhonesyApiGet(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Phonesy.Response> {
    override fun onAction(service: ApiService): Observable<Phonesy.Response> {
        return service.phonesy(data.element as Phonesy.Request)
    }
}
