package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Sendmsg

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

/**
 * The holder must contain a Sendmsg.Request; a null element fails the cast.
 */
class SendmsgApiGet(private val data: Ref.ObjectRef<Any?>) : HttpRequest.ApiGET<Sendmsg.Response> {
    override fun onAction(service: ApiService): Observable<Sendmsg.Response> {
        return service.sendmsg(data.element as Sendmsg.Request)
    }
}
