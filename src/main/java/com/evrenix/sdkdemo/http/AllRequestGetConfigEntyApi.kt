package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.Configer
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestGetConfigEntyApi(private val request: Configer.Request) : HttpRequest.ApiGET<Configer.Response> {

    override fun onAction(service: ApiService): Observable<Configer.Response> {
        return service.getConfigEnty(request)
    }
}
