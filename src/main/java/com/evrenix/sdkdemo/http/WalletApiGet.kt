package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Wallet

import io.reactivex.Observable

/**
 * Builds the service call for the request it holds.
 */
class WalletApiGet internal constructor(private val request: Wallet.Request) : HttpRequest.ApiGET<Wallet.Response> {
    override fun onAction(service: ApiService): Observable<Wallet.Response> {
        return service.wallet(request)
    }
}
