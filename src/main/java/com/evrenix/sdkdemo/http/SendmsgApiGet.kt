package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Sendmsg

import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class SendmsgApiGet(private val request: Sendmsg.Request) : HttpRequest.ApiGET<Sendmsg.Response> {
    override fun onAction(service: ApiService): Observable<Sendmsg.Response> {
        return service.sendmsg(request)
    }
}
