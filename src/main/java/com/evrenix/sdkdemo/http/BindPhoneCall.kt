/*
 * Handles the result of binding a phone number: on code 0 it marks the cached login data as bound,
 * passes it to HandelUser to save, opens WithdrawalActivity on Configure.grzxUrl and closes
 * HomeLoginActivity; any other code shows the server message. The wrapped callback only hears
 * about errors, never about responses.
 */
package com.evrenix.sdkdemo.http

import android.content.Intent

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.enty.http.users.Phone
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser
import com.veltelin.mvvm.base.AppManager

class BindPhoneCall(private val call: RequestCall<Phone.Response>?) : RequestCall<Phone.Response>() {
    override fun onAction() {}
    override fun onNext(v: Phone.Response) {
        if (v.code === 0) {
            Configure.loginData.bindphone = 1
            // The flag is set before saving so that the stored user already shows the binding.
            HandelUser.get().saveUser(Configure.loginData)
            val intent = Intent(App.context, WithdrawalActivity::class.java)
            intent.putExtra("url", Configure.grzxUrl)
            AppManager.getAppManager().startActivity(intent)
            AppManager.getAppManager().killActivity(HomeLoginActivity::class.java)
        }else{
            AllUtlis.showToast(v.msg)
        }
    }

    override fun onError(t: Throwable) {
        AllUtlis.showToast("绑定账号失败")
        if (call != null) {
            call.onError(t)
        }
    }

}
