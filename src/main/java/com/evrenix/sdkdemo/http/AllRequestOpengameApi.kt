package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Opengame
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestOpengameApi(private val request: Opengame.Request) : HttpRequest.ApiGET<Opengame.Response> {
    override fun onAction(service: ApiService): Observable<Opengame.Response> {
        return service.opengame(request)
    }
}
