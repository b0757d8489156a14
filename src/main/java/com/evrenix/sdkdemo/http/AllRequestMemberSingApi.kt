package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.MemberSing
import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class AllRequestMemberSingApi(private val request: MemberSing.Request) : HttpRequest.ApiGET<MemberSing.Response> {
    override fun onAction(service: ApiService): Observable<MemberSing.Response> {
        return service.memberSing(request)
    }
}
