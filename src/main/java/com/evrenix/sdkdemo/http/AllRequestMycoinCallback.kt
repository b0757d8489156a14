/*
 * A code-0 Mycoin response stores its coin in Configure.allCoin, and all results go on to the
 * optional call.
 */
package com.evrenix.sdkdemo.http

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.interfaces.RequestCall

class AllRequestMycoinCallback(private val call: RequestCall<Mycoin.Response>?) : RequestCall<Mycoin.Response>() {
    override fun onError(t: Throwable) {
        call?.onError(t)
    }

    override fun onNext(v: Mycoin.Response) {
        if (v.code == 0) {
            // Throws if a code-0 response has no data.
            Configure.allCoin = v.data!!.coin
        }
        call?.onNext(v)
    }
}
