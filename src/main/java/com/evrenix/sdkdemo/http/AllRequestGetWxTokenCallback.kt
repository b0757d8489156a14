/*
 * Processes the WeChat token response. On code 0 it forwards the token to the given call. With no
 * call, it fetches the WeChat user and logs in with a type-3 request. On a successful login it
 * resets HomeLoginActivity. A nonzero code only shows its message as a toast. Errors reach the
 * call only if one exists.
 */
package com.evrenix.sdkdemo.http

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.config.configure.enty.LoginData
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.veltelin.mvvm.base.AppManager

class AllRequestGetWxTokenCallback(private val request: AllRequest, private val call: RequestCall<Wxtoken.Response>?) : RequestCall<Wxtoken.Response>() {

    override fun onNext(v: Wxtoken.Response) {
        if (v.code == 0) {
            if (call != null) {
                call.onNext(v)
            } else {
                // v.data!! throws if a code-0 response carries no data.
                request.getWxUser(v.data!!, object : RequestCall<LoginData>() {
                    override fun onNext(wxenty: LoginData) {
                        // This local request shadows the constructor field, so the login call
                        // below reaches the field through this@AllRequestGetWxTokenCallback.
                        val request = Login.Request()
                        request.typ = 3
                        request.logindata = Login.Wx()
                        (request.logindata as Login.Wx).openid = wxenty.openid
                        (request.logindata as Login.Wx).access_token = v.data!!.access_token
                        request.net = AllUtlis.getNetWorkType(App.context!!)
                        request.mac = AllUtlis.getMacAddress(App.context!!)
                        request.imei = AllUtlis.getIMEI(App.context!!)
                        this@AllRequestGetWxTokenCallback.request.login(request, object : RequestCall<Login.Response>() {
                            override fun onNext(loginResponse: Login.Response) {
                                if (loginResponse.code == 0) {
                                    // The old HomeLoginActivity is killed and isWxLogin set before
                                    // it is restarted. The one-key auth screen is closed only when
                                    // bindphone is 0.
                                    AppManager.getAppManager().killActivity(HomeLoginActivity::class.java)
                                    HomeLoginActivity.isWxLogin = 1
                                    if (loginResponse.data!!.bindphone == 0) {
                                        OneKeyLoginManager.getInstance().finishAuthActivity()
                                    }
                                    AppManager.getAppManager().startActivity(HomeLoginActivity::class.java)
                                }
                            }
                        })
                    }
                })
            }
        } else {
            AllUtlis.showToast(v.msg)
        }
    }

    override fun onError(t: Throwable) {
        call?.onError(t)
    }
}
