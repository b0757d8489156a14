package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Coinlist

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

/**
 * The withdrawal list reuses the Coinlist request and response types, so the holder must contain a
 * Coinlist.Request.
 */
class TixianlstApiGet internal constructor(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Coinlist.Response> {
    override fun onAction(service: ApiService): Observable<Coinlist.Response> {
        return service.tixianlst(data.element as Coinlist.Request)
    }
}
