/*
 * Handles the one-tap phone binding result: the wrapped callback gets every response and error
 * first, then code 0 sets bindphone on the cached login data and saves it, while any other code or
 * a failure shows a toast.
 */
package com.evrenix.sdkdemo.http

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.enty.http.users.Phonesy
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser

/*声音一键登录绑定*/
class PhonesyCall(private val call: RequestCall<Phonesy.Response>?) : RequestCall<Phonesy.Response>() {
    override fun onAction() {}
    override fun onNext(v: Phonesy.Response) {
        if (call != null) {
            call.onNext(v)
        }
        if (v.code === 0) {
            Configure.loginData.bindphone = 1
            HandelUser.get().saveUser(Configure.loginData)
        }else{
            AllUtlis.showToast(v.msg)
        }
    }

    override fun onError(t: Throwable) {
        if (call != null) {
            call.onError(t)
        }
        AllUtlis.showToast("绑定账号失败")
    }

}
