package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Phonesy

import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class PhonesyApiGet(private val request: Phonesy.Request) : HttpRequest.ApiGET<Phonesy.Response> {
    override fun onAction(service: ApiService): Observable<Phonesy.Response> {
        return service.phonesy(request)
    }
}
