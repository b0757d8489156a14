package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Coinlist

import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class TixianlstApiGet internal constructor(private val request: Coinlist.Request) : HttpRequest.ApiGET<Coinlist.Response> {
    override fun onAction(service: ApiService): Observable<Coinlist.Response> {
        return service.tixianlst(request)
    }
}
