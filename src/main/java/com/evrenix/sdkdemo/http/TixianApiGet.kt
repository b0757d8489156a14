package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Tixian

import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class TixianApiGet(private val request: Tixian.Request) : HttpRequest.ApiGET<Tixian.Response> {
    override fun onAction(service: ApiService): Observable<Tixian.Response> {
        return service.tixian(request)
    }
}
