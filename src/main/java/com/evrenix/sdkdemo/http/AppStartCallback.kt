/*
 * Logs the app-start response code and message, or the error message, at error level, and does
 * nothing else with the result.
 */
package com.evrenix.sdkdemo.http

import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.enty.http.base.AppStart
import com.evrenix.sdkdemo.interfaces.RequestCall

class AppStartCallback() : RequestCall<AppStart.Response?>() {
    override fun onNext(v: AppStart.Response?) {
        // A null response throws here because of the !! dereference.
        Logger.e("kestrelDadian   ------####    " + v!!.code + "  ---- "+ v!!.msg)

    }

    override fun onError(t: Throwable) {
        Logger.e("kestrelDadian   ------####    ---- " + t!!.message)
    }
}
