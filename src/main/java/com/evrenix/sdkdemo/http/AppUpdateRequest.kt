/*
 * Builds the app-update GET call from the stored request; a null service or request throws when
 * invoked.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.AppUpdate

import io.reactivex.Observable

class AppUpdateRequest(var dot:AppUpdate.Request?) : HttpRequest.ApiGET<AppUpdate.Response> {
    override fun onAction(service: ApiService?): Observable<AppUpdate.Response> {
        return service!!.appUpdate(dot!!)
    }
}
