package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.ShareInvita

import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class ShareInvitaApiGet(private val request: ShareInvita.Request) : HttpRequest.ApiGET<ShareInvita.Response> {
    override fun onAction(service: ApiService): Observable<ShareInvita.Response> {
        return service.shareInvita(request)
    }
}
