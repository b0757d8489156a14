/*
 * Last step of the WeChat bind chain. On a zero code, it marks the logged-in user as bound and
 * saves them. It then hands the result or error to the call held three wrappers out, in
 * BindWxWxCallback.
 */
package com.evrenix.sdkdemo.http

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.HandelUser

class BindWxCallback(val outer: BindWxLoginDataCallback) : RequestCall<BindWx.Response>() {
    override fun onNext(v: BindWx.Response) {
        if (v.code == 0) {
            Configure.loginData!!.bindwx = 1
            HandelUser.get().saveUser(Configure.loginData)
        }
        outer.outer.outer.call?.onNext(v)
    }

    override fun onError(t: Throwable) {
        outer.outer.outer.call?.onError(t)
    }
}
