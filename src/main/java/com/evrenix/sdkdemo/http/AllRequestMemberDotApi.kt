package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.MemberDot
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The Ref element must be a MemberDot.Request when onAction runs, or the cast throws.
 */
class AllRequestMemberDotApi(private val dot: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<MemberDot.Response> {
    override fun onAction(service: ApiService): Observable<MemberDot.Response> {
        return service.memberDot(dot.element as MemberDot.Request)
    }
}
