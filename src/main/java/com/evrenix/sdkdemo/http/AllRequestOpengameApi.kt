package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Opengame
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The element is read lazily and must then be an Opengame.Request, or the cast throws.
 */
class AllRequestOpengameApi(private val dot: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Opengame.Response> {
    override fun onAction(service: ApiService): Observable<Opengame.Response> {
        return service.opengame(dot.element as Opengame.Request)
    }
}
