package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestGetWxTokenApi(private val request: Wxtoken.Request) : HttpRequest.ApiGET<Wxtoken.Response> {
    override fun onAction(service: ApiService): Observable<Wxtoken.Response> {
        return service.getWxtoken(request)
    }
}
