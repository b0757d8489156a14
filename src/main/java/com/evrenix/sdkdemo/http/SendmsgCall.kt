/*
 * Reacts to the verification-code request: a success toast appears only for code 0, and every
 * response and error is then passed on to the optional wrapped callback.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Sendmsg
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis

class SendmsgCall(private val call: RequestCall<Sendmsg.Response>?) : RequestCall<Sendmsg.Response>() {
    override fun onAction() {}
    override fun onNext(v: Sendmsg.Response) {
        if (v.code === 0){
            AllUtlis.showToast("验证码发送成功，请注意查收")
        }
        if (call != null) {
            call.onNext(v)
        }
    }

    override fun onError(t: Throwable) {
        AllUtlis.showToast("发送验证码失败")
        if (call != null) {
            call.onError(t)
        }
    }

}
