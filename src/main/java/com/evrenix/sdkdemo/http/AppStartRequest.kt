/*
 * Builds the app-start GET call from the stored request; a null service or request throws.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.AppStart

import io.reactivex.Observable

class AppStartRequest(var dot:AppStart.Request?) : HttpRequest.ApiGET<AppStart.Response> {
    override fun onAction(service: ApiService?): Observable<AppStart.Response> {
        return service!!.appStart(dot!!)
    }
}
