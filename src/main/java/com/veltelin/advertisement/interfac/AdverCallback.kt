/*
 * Gives every AdaverCallback method an empty or logging body, so subclasses override only the
 * events they need. Only the three-argument onError stays abstract. show records interstitial ads
 * in Manage.adave, a map from ad_name to a list of AdaveData.
 */
package com.veltelin.advertisement.interfac

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.manage.Manage

abstract class AdverCallback : AdaverCallback {
    /**
     * The two-argument onError only logs the code and message under the tag veltelin.
     */
    override fun onError(code: Int, message: String?) {
        Log.e("veltelin", "code:  $code  message:  $message")
    }

    /**
     * Subclasses must implement this overload, which also receives the AdaveOpen request.
     */
    abstract fun onError(code: Int, message: String?, data: AdaveOpen)

    override fun show(data: AdaveData) {
        // Only type 1 data is recorded; any other type is ignored here.
        if (data.type == 1) {
            // The list for this ad_name is fetched or created, then appended to. Nothing removes
            // duplicates, so showing the same data twice stores it twice.
            var list_ad = Manage.adave[data.ad_name]
            if (list_ad == null) {
                list_ad = ArrayList()
            }
            list_ad.add(data)
            Manage.adave[data.ad_name] = list_ad
        }
    }

    override fun onAdShow() {

    }

    override fun onSkippedVideo() {

    }

    override fun onClose(data: AdaveData) {
    }

    override fun onADClicked(adView: NativeExpressADView?) {
    }

    override fun onADExposure(adView: NativeExpressADView?) {
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
    }

    override fun onADOpenOverlay(adView: NativeExpressADView?) {
    }

    override fun onRenderFail(adView: NativeExpressADView?) {

    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {

    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
    }

    override fun onAdClose() {

    }

    override fun onAdVideoBarClick() {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {

    }

    override fun onRewardVerify(verify: Boolean, amount: Int, name: String) {

    }

    override fun onReward() {

    }

    override fun onADLoaded(adViews: MutableList<NativeExpressADView>?) {

    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
    }

    override fun onNoAD(error: AdError?) {
    }

    override fun onVideoCached() {
    }

    override fun onADExpose() {
    }

    override fun onADClick() {
    }

    override fun onADClosed(adView: NativeExpressADView?) {}
    /**
     * The AdError overload from the com.qq.e listeners is silently swallowed, unlike the
     * two-argument onError, which logs.
     */
    override fun onError(error: AdError?) {
    }

    override fun onADClose() {
    }

    override fun onADLoad() {
    }

    override fun onADCloseOverlay(adView: NativeExpressADView?) {

    }

    override fun onADShow() {
    }
}
