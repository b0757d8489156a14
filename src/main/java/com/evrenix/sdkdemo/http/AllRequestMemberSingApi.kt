package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.MemberSing
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The element is read when the call runs, and it must be a MemberSing.Request.
 */
class AllRequestMemberSingApi(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<MemberSing.Response> {
    override fun onAction(service: ApiService): Observable<MemberSing.Response> {
        return service.memberSing(data.element as MemberSing.Request)
    }
}
