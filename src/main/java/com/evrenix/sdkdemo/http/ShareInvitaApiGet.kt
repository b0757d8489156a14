package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.ShareInvita

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

/**
 * The holder must contain a ShareInvita.Request, otherwise the cast throws when the call is built.
 */
class ShareInvitaApiGet(private val dot: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<ShareInvita.Response> {
    override fun onAction(service: ApiService): Observable<ShareInvita.Response> {
        return service.shareInvita(dot.element as ShareInvita.Request)
    }
}
