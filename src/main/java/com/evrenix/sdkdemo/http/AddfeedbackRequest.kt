/*
 * Builds the feedback GET call from the stored request; a null service or request throws when the
 * call is built.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Addfeedback

import io.reactivex.Observable

class AddfeedbackRequest(var data: Addfeedback.Request?) : HttpRequest.ApiGET<Addfeedback.Response> {
    override fun onAction(service: ApiService?): Observable<Addfeedback.Response> {
        return service!!.addfeedback(data!!)
    }
}
