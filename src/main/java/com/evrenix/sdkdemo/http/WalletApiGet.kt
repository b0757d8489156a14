package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.Wallet

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

/**
 * The holder must contain a Wallet.Request, otherwise the cast throws when the call is built.
 */
class WalletApiGet internal constructor(private val data: Ref.ObjectRef<Any>) : HttpRequest.ApiGET<Wallet.Response> {
    override fun onAction(service: ApiService): Observable<Wallet.Response> {
        return service.wallet(data.element as Wallet.Request)
    }
}
