/*
 * Wraps a Login.Request so the HTTP layer can turn it into the service's login Observable.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Login
import io.reactivex.Observable

class AllRequestLoginApi(private val data: Login.Request) : HttpRequest.ApiGET<Login.Response> {
    override fun onAction(service: ApiService): Observable<Login.Response> {
        return service.login(data)
    }
}
