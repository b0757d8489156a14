/*
 * Wraps another gold-add callback. On a zero response code, it copies the returned coin count into
 * the withdrawal screen, the shared configuration and, if it exists, the web view wallet data. It
 * then passes the response or error on to the wrapped call, if that call is not null.
 */
package com.evrenix.sdkdemo.http

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.enty.http.gold.AddGold
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.ui.webview.CallWebView

class AddGoldCallback(var call: RequestCall<AddGold.Response>?): RequestCall<AddGold.Response>() {
    override fun onNext(v: AddGold.Response) {
        if (v!!.code == 0) {
            WithdrawalActivity.goldNum = v!!.data!!.mycoin
            Configure.allCoin = v!!.data!!.mycoin
            if (CallWebView.walletData!=null){
                if (CallWebView.walletData!!.data!=null){
                    CallWebView.walletData!!.data!!.coin = Configure.allCoin.toInt()
                }
            }

        }
        call?.onNext(v)
    }

    override fun onError(t: Throwable) {
        call?.onError(t)
    }
}
