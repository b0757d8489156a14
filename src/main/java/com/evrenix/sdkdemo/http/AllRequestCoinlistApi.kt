package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Coinlist
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The request is read from the shared Ref when the call runs, and it must be a Coinlist.Request.
 */
class AllRequestCoinlistApi(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Coinlist.Response> {
    override fun onAction(service: ApiService): Observable<Coinlist.Response> {
        return service.coinlist(data.element as Coinlist.Request)
    }
}
