package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The Ref element must be a Wxtoken.Request when onAction runs, or the cast throws.
 */
class AllRequestGetWxTokenApi(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Wxtoken.Response> {
    override fun onAction(service: ApiService): Observable<Wxtoken.Response> {
        return service.getWxtoken(data.element as Wxtoken.Request)
    }
}
