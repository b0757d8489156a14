package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.MemberDot
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestMemberDotApi(private val request: MemberDot.Request) : HttpRequest.ApiGET<MemberDot.Response> {
    override fun onAction(service: ApiService): Observable<MemberDot.Response> {
        return service.memberDot(request)
    }
}
