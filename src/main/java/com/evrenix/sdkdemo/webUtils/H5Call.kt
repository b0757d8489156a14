/*
 * Supplies empty bodies for most Call members so a subclass overrides only what it needs. It stays
 * abstract because setServerUrl, closeAdverDialog and operWeb are left unimplemented.
 */
package com.evrenix.sdkdemo.webUtils

import com.apkfuns.jsbridge.module.JBCallback

/**
 * Description : 流程中用到的回调
 */
abstract class H5Call : Call {
    override fun finish() {

    }

    override fun closeAdBanner() {
    }

    /**
     * These empty bodies never call back, so a page waiting on a JBCallback gets no reply unless
     * the method is overridden.
     */
    override fun loadNativeAd(value: String, callback: JBCallback) {

    }

    override fun showRewardVideoAd(
        value: String,
        callback: JBCallback
    ) {

    }

    override fun loadFullScreenVideoAd(
        value: String,
        callback: JBCallback
    ) {

    }

    override fun loadNativeExpressAd(
        value: String,
        callback: JBCallback
    ) {

    }

    override fun showInteractionExpressAd(
        value: String,
        callback: JBCallback
    ) {

    }

    override fun loadBannerExpressAd(
        value: String,
        callback: JBCallback
    ) {

    }


    override fun hideSplash() {

    }

    override fun withdrawal(value: Int, callback: JBCallback) {

    }
}
