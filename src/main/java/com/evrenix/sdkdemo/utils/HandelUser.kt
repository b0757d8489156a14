/*
 * Keeps the logged-in user's LoginData in step across Configure.loginData in memory, a JSON cache
 * under the key "login", and the login data held by HttpRequest. saveUser writes all three from a
 * fresh login and then notifies the H5CallData listeners. The two modifyUser forms rewrite the
 * cache and HttpRequest after a token change or an in-place edit. getUser reloads memory from the
 * cache, and gCUser resets memory only, leaving the cache and HttpRequest as they are.
 */
package com.evrenix.sdkdemo.utils

import com.config.configure.enty.LoginData
import com.config.configure.interfaces.H5CallData
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.http.HttpRequest

class HandelUser private constructor() {
    companion object {
        private var instance: HandelUser? = null
        private fun setInstance(u: HandelUser) {
            instance = u
        }

        private fun getInstance(): HandelUser? {
            if (instance == null) setInstance(
                HandelUser()
            )
            return instance
        }

        /**
         * Lazily creates the single instance; the lock keeps two threads from each building one.
         */
        @Synchronized
        fun get(): HandelUser {
            return getInstance()!!
        }

        /**
         * Listeners called, in list order, at the end of each saveUser.
         */
        var h5CallData = arrayListOf<H5CallData>()
    }

    fun saveUser(data: LoginData) {
        // The wx fields are copied to the top level before storing, so the cached copy and the
        // in-memory copy both carry them.
        data.openid = data.wx.openid
        data.nickname = data.wx.nickname
        data.headimgurl = data.wx.headimgurl
        Configure.loginData = data
        RxSPTool.putJSONCache(App.context,
            "login", Gson().toJson(data)
        )
        HttpRequest.init().setLoginData(data)
        //通知
        h5CallData.forEach {
            it?.data()
        }
    }

    fun modifyUser(data: LoginData) {
        // Expects a login already cached by saveUser; only expire, reftoken and token come from
        // data, and every other field keeps its cached value.
        var usdata: LoginData = Gson().fromJson<LoginData>(
            RxSPTool.readJSONCache(App.context,
                "login"), LoginData::class.java
        )
        usdata.expire=data.expire
        usdata.reftoken=data.reftoken
        usdata.token=data.token
        RxSPTool.putJSONCache(App.context,
            "login", Gson().toJson(usdata)
        )
        Configure.loginData = usdata
        HttpRequest.init().setLoginData(usdata)
    }

    /** Keeps the current user, as changed in Configure.loginData. */
    fun modifyUser() {
        RxSPTool.putJSONCache(App.context, "login", Gson().toJson(Configure.loginData))
        HttpRequest.init().setLoginData(Configure.loginData)
    }

    fun getUser(): LoginData {
        var data = RxSPTool.readJSONCache(App.context,
            "login")
        // A cache shorter than four characters, such as "{}", counts as no user; on these paths a
        // new empty LoginData is returned and Configure.loginData is left unchanged.
        return if (AllUtlis.isNullString(data)) LoginData()
        else  if (data!!.length<4)LoginData()
        else {
            Configure.loginData = Gson().fromJson<LoginData>(
                RxSPTool.readJSONCache(App.context,
                    "login"), LoginData::class.java
            )
            Configure.loginData
        }
    }

    fun gCUser() {
        Configure.loginData = LoginData()
    }
}
