package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Getgoldkey
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The element is read lazily and must be a Getgoldkey.Request, or the cast throws.
 */
class AllRequestGetgoldkeyApi(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Getgoldkey.Response> {
    override fun onAction(service: ApiService): Observable<Getgoldkey.Response> {
        return service.getgoldkey(data.element as Getgoldkey.Request)
    }
}
