package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The Ref element must hold a Mycoin.Request when onAction runs, or the cast throws.
 */
class AllRequestMycoinApi(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Mycoin.Response> {
    override fun onAction(service: ApiService): Observable<Mycoin.Response> {
        return service.mycoin(data.element as Mycoin.Request)
    }
}
