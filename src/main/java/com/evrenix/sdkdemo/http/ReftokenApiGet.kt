package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.Reftoken

import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class ReftokenApiGet(private val request: Reftoken.Request) : HttpRequest.ApiGET<Reftoken.Response> {
    override fun onAction(service: ApiService): Observable<Reftoken.Response> {
        return service.reftoken(request)
    }
}
