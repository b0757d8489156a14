/*
 * Handles the WeChat token response by logging in with it instead of binding. A type-6 login
 * request carries the openid and access token plus network type, MAC and IMEI, and is sent through
 * outer.outer.login. On success the user is saved, and the waiting call of the wrapping callback,
 * if any, gets every login result. A non-zero token code only shows the server message.
 */
package com.evrenix.sdkdemo.http

import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser

class BindWxLoginTokenCallback(val outer: BindWxLoginWxCallback) : RequestCall<Wxtoken.Response>() {
    override fun onNext(v: Wxtoken.Response) {
        if (v.code ==0){
            var request = Login.Request()
            // Type 6 is paired here with Login.Wx login data, which the casts below rely on.
            request.typ =6
            request.logindata = Login.Wx()
            (request.logindata!! as Login.Wx).openid  = v.data!!.openid
            (request.logindata!! as Login.Wx).access_token  = v.data!!.access_token

            // The device details are read from the application context, which must be set or these
            // !! calls throw.
            request.net = AllUtlis.getNetWorkType(App.context!!)
            request.mac = AllUtlis.getMacAddress(App.context!!)
            request.imei = AllUtlis.getIMEI(App.context!!)

            outer.outer.login(request,object : RequestCall<Login.Response>(){
                override fun onNext(v: Login.Response) {
                    // The user is saved only on success.
                    if (v.code == 0) {
                        HandelUser.get().saveUser(v.data!!)
                    }

                    // The WeChat openid and token are stored only on success when a call is
                    // waiting, and that call also gets non-zero results.
                    if (outer.call != null) {
                        if (v.code == 0) {
                            Configure.loginData!!.wx.openid = v.data!!.openid
                            Configure.loginData!!.wx.access_token = v.data!!.access_token

                            RxSPTool.putString(App.context, "openid", Configure.loginData!!.wx.openid)
                            RxSPTool.putString(App.context, "access_token",Configure.loginData!!.wx.access_token)
                        }
                        outer.call.onNext(v)
                    }
                }

            })

        }else{
            // When the token fetch fails, no login is tried and the waiting call is never
            // notified.
            AllUtlis.showToast(v.msg)
        }

    }
}
