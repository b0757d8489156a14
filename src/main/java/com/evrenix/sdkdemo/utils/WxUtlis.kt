/*
 * Starts a WeChat login. openWx places a relay in WXEntryActivity.callback that passes each
 * BaseResp to the caller's WxCallback. It then registers APP_ID with the WeChat API and sends an
 * authorization request. regToWx must run before sendReq, since sendReq uses the api it creates.
 */
package com.evrenix.sdkdemo.utils

import android.content.Context
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.interfaces.WxCallback
import com.evrenix.szllx.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veltelin.mvvm.base.AppManager

class WxUtlis {
    companion object {
        var APP_ID="WX_APP_ID_PLACEHOLDER"
            private set
        private var instance: WxUtlis? = null
        private fun setInstance(u: WxUtlis) {
            instance = u
        }

        private fun getInstance(): WxUtlis? {
            if (instance == null) setInstance(
                WxUtlis()
            )
            return instance
        }

        @Synchronized
        fun get(): WxUtlis {
            return getInstance()!!
        }
    }

    private var api: IWXAPI? = null
    var callback: WxCallback? = null

    fun regToWx(context: Context) {
        // 使用当前前台 Activity 注册，而非传入的 context
        api = WXAPIFactory.createWXAPI(AppManager.getAppManager().currentActivity, APP_ID, false);
        api!!.registerApp(APP_ID);
    }

    fun openWx(call: WxCallback) {
        // Each call replaces the relay, so only the latest caller receives the response.
        WXEntryActivity.callback = object : WxCallback {
            override fun wxType(resp: BaseResp) {
                call.wxType(resp)
            }
        }
        regToWx(App.context!!)
        sendReq()
    }

    fun sendReq() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
       // Logs the Boolean returned by sendReq.
       Logger.d("WX_wxiian : ${api!!.sendReq(req)}")
    }
}
