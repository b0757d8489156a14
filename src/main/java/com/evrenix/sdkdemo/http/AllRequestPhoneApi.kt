package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Phone
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestPhoneApi(private val request: Phone.Request) : HttpRequest.ApiGET<Phone.Response> {
    override fun onAction(service: ApiService): Observable<Phone.Response> {
        return service.phone(request)
    }
}
