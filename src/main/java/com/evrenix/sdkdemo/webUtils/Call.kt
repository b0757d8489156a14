/*
 * Declares the native actions the page side can trigger, such as finishing, loading and showing
 * ads, closing banners and dialogs, hiding the splash and withdrawal, with JBCallback parameters
 * carrying replies back. H5Call gives it empty defaults, and it is unrelated to GameWeb's nested
 * Call.
 */
package com.evrenix.sdkdemo.webUtils

import com.apkfuns.jsbridge.module.JBCallback

/**
 * Description : JS 通讯
 */
interface Call {

    fun finish()
    fun setServerUrl()
    fun closeAdBanner()
    fun closeAdverDialog()
    @Deprecated("临时提供")
    fun operWeb(key: Int)
    fun loadNativeAd(value: String, callback: JBCallback)
    fun showRewardVideoAd(value: String, callback: JBCallback)
    fun loadFullScreenVideoAd(value: String, callback: JBCallback)
    fun loadNativeExpressAd(value: String, callback: JBCallback)
    fun showInteractionExpressAd(value: String, callback: JBCallback)
    fun loadBannerExpressAd(value: String, callback: JBCallback)
    fun hideSplash()
    fun withdrawal(value: Int, callback: JBCallback)
}
