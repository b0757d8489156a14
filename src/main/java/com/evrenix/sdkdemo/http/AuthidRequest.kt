/*
 * Builds the authid GET call from the stored request; a null service or request throws.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Authid

import io.reactivex.Observable

class AuthidRequest(var dot:Authid.Request?) : HttpRequest.ApiGET<Authid.Response> {
    override fun onAction(service: ApiService?): Observable<Authid.Response> {
        return service!!.authid(dot!!)
    }
}
