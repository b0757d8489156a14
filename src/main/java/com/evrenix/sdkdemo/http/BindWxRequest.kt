/*
 * Builds the WeChat bind GET call from the stored request; a null service or request throws.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.BindWx

import io.reactivex.Observable

class BindWxRequest(var data: BindWx.Request?) : HttpRequest.ApiGET<BindWx.Response>{
    override fun onAction(service: ApiService?): Observable<BindWx.Response> {
        return service!!.bindWx(data!!)
    }
}
