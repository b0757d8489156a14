package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.Configer
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The element is cast when the call runs, so it must then hold a Configer.Request.
 */
class AllRequestGetConfigEntyApi(private val request: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Configer.Response> {

    override fun onAction(service: ApiService): Observable<Configer.Response> {
        return service.getConfigEnty(request.element as Configer.Request)
    }
}
