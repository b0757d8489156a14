/*
 * Receives the WeChat user profile during binding and copies its openid, names, location, picture,
 * union id and privileges into the shared login data, then saves it. It then builds a bind request
 * from the login token and uid, the profile openid and the access token from the earlier token
 * response. The request is stamped through setTime, and a WeChat login is flagged on the home
 * login screen. Finally the request is sent with BindWxCallback.
 */
package com.evrenix.sdkdemo.http

import com.config.configure.enty.LoginData
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.HandelUser

class BindWxLoginDataCallback(val outer: BindWxTokenCallback,val v:Wxtoken.Response):RequestCall<LoginData>() {
    override fun onNext(wxenty: LoginData) {
        // Throws if no login data is held, since every field write dereferences it with !!.
        Configure.loginData!!.openid = wxenty!!.openid
        Configure.loginData!!.wx.openid = wxenty!!.openid
        Configure.loginData!!.wx.nickname = wxenty!!.nickname
        Configure.loginData!!.wx.headimgurl = wxenty!!.headimgurl

        Configure.loginData!!.nickname = wxenty!!.nickname
        Configure.loginData!!.sex = wxenty!!.sex
        Configure.loginData!!.province = wxenty!!.province
        Configure.loginData!!.city = wxenty!!.city
        Configure.loginData!!.country = wxenty!!.country
        Configure.loginData!!.headimgurl = wxenty!!.headimgurl
        Configure.loginData!!.unionid = wxenty!!.unionid
        Configure.loginData!!.privilege = wxenty!!.privilege

        HandelUser.get().saveUser(Configure.loginData)

        var request = BindWx.Request()
        request.token =Configure.loginData!!.token
        request.setUid(Configure.loginData!!.uid)
        request.openid = wxenty!!.openid
        // The access token comes from the token response kept by this callback, not from the
        // profile.
        request.access_token =v.data!!.access_token

        outer.outer.outer.setTime(request)
        HomeLoginActivity.isWxLogin =1
        // Passing this lets BindWxCallback reach the original caller through outer.outer.outer.
        HttpRequest.init().setOBser(BindWxRequest(request)).reques(BindWxCallback(this))
    }
}
