package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Getgoldkey
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestGetgoldkeyApi(private val request: Getgoldkey.Request) : HttpRequest.ApiGET<Getgoldkey.Response> {
    override fun onAction(service: ApiService): Observable<Getgoldkey.Response> {
        return service.getgoldkey(request)
    }
}
