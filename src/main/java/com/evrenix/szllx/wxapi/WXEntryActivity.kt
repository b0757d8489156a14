/*
 * WeChat's answer reaches the screen through onCreate, or through onNewIntent when the activity is
 * reused. Both go to handle, where the WeChat API object parses the intent and calls onReq or
 * onResp on this activity; if the intent is not handled, the screen finishes at once. The callback
 * is a companion field shared by every instance, so it must be set before WeChat answers.
 */
package com.evrenix.szllx.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evrenix.sdkdemo.interfaces.WxCallback
import com.evrenix.sdkdemo.utils.WxUtlis
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat opens this screen with its answer; the answer goes to the WxCallback set on it, then the
 * screen closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        /**
         * Stays set after the screen closes; while it is null, a response is dropped and the
         * screen still finishes.
         */
        var callback: WxCallback? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the newest intent.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // A new API object is created with WxUtlis.APP_ID for each intent.
        if (!WXAPIFactory.createWXAPI(this, WxUtlis.APP_ID, false).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        callback?.wxType(resp)
        finish()
    }
}
