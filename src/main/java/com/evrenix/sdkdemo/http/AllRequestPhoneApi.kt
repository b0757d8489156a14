package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Phone
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The Ref element must be a Phone.Request when onAction runs, or the cast throws.
 */
class AllRequestPhoneApi(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Phone.Response> {
    override fun onAction(service: ApiService): Observable<Phone.Response> {
        return service.phone(data.element as Phone.Request)
    }
}
