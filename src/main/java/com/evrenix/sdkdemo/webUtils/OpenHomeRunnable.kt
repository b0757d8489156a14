/*
 * When run, sets H5Url.h5UrlShow to H5Url.reward, loads that URL into GameWeb's web view, then
 * starts H5WebActivity, in that order.
 */
package com.evrenix.sdkdemo.webUtils

import com.config.configure.enty.H5Url
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.veltelin.mvvm.base.AppManager

internal object OpenHomeRunnable: Runnable {
    override fun run() {
        H5Url.h5UrlShow = H5Url.reward
        GameWeb.get().initWebView(App.context!!,H5Url.h5UrlShow)
        AppManager.getAppManager().startActivity(H5WebActivity::class.java)
    }

}
