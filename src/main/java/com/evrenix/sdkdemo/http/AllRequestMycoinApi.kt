package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestMycoinApi(private val request: Mycoin.Request) : HttpRequest.ApiGET<Mycoin.Response> {
    override fun onAction(service: ApiService): Observable<Mycoin.Response> {
        return service.mycoin(request)
    }
}
