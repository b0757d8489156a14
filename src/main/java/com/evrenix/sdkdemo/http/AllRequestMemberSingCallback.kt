/*
 * A code-0 MemberSing response stores its mycoin in Configure.allCoin. Every response and error
 * then goes on to the optional call.
 */
package com.evrenix.sdkdemo.http

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.interfaces.RequestCall

class AllRequestMemberSingCallback(private val call: RequestCall<MemberSing.Response>?) : RequestCall<MemberSing.Response>() {
    override fun onError(t: Throwable) {
        call?.onError(t)
    }

    override fun onNext(v: MemberSing.Response) {
        if (v.code == 0) {
            Configure.allCoin = v.data.mycoin
        }
        // Forwarded even on a nonzero code, so the caller must check code.
        call?.onNext(v)
    }
}
