/*
 * Logs a member-dot request's outcome at error level, tagged with value. A response logs its code
 * and message, and a failure logs the exception message.
 */
package com.evrenix.sdkdemo.http

import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.enty.http.base.MemberDot
import com.evrenix.sdkdemo.interfaces.RequestCall

class AllRequestMemberDotCallback(private val value: String) : RequestCall<MemberDot.Response>() {
    override fun onNext(v: MemberDot.Response) {
        Logger.e("veltelinDadian  $value ------####    ${v.code}  ---- ${v.msg}")
    }

    override fun onError(t: Throwable) {
        Logger.e("veltelinDadian  $value ------####    ---- ${t.message}")
    }
}
