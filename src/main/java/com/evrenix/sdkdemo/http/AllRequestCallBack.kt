/*
 * On the deploy callback, initializes the advertising and statistics SDKs with App.context, which
 * must already be set or the !! throws.
 */
package com.evrenix.sdkdemo.http

import com.config.configure.base.Deploy
import com.evrenix.sdkdemo.App
import com.evrenix.statistic.foreign.StatisCall
import com.veltelin.advertisement.pangolin.Configures

class AllRequestCallBack : Deploy.CallBack {
    override fun callBack() {
        Configures.get().initSdk(App.context!!)
        StatisCall.get().initSdk(App.context!!, App.oaid)
    }
}
