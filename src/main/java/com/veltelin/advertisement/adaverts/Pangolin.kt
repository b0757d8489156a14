/*
 * Wraps the ByteDance open ad SDK to load banner, feed, interstitial, full-screen video, reward
 * video and splash ads for an AdaveOpen request, reporting outcomes through the call held on
 * enty.openAd. Construction builds one TTAdNative from the Configures manager and one AdSlot from
 * the request's ad id and sizes, and the load methods pass that same slot to the SDK. Each SDK
 * listener stores what was loaded on enty.openAd (a view, an interstitial object or a video ad)
 * before calling show, or forwards errors and timeouts to onError along with the original request.
 * Express ad types share one listener built by getNativeExpressAd, which branches on enty's
 * ad_name.
 */
package com.veltelin.advertisement.adaverts

import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.AdverCallback
import com.veltelin.advertisement.pangolin.Configures

class Pangolin(data: AdaveOpen) : AdertBase(data) {

    /**
     * The native loader is bound to the request's activity when the object is created.
     */
    private var mTTAdNative: TTAdNative? = Configures.get().getManager().createAdNative(data.activity)

    /**
     * One ad per request, deep links allowed, and a default 600x300 image size that the block
     * below may replace.
     */
    private var adSlot: AdSlot = AdSlot.Builder()
            .setSupportDeepLink(true)
            .setCodeId(data.adsense.id)
            .setAdCount(1)
            .setImageAcceptedSize(600, 300)
            .apply {
                // The express view size is set only when adWith is positive; adhight is passed as
                // given, so adWith 0 leaves the express size unset.
                if (data.adWith > 0) { setExpressViewAcceptedSize(data.adWith, data.adhight) }
                // Both dimensions must be positive to replace the default, so a view size of 720x0
                // keeps 600x300.
                if (data.viewWith > 0 && data.viewHight > 0) { setImageAcceptedSize(data.viewWith, data.viewHight) }
            }
            .build()

    /**
     * Only delegates to the base class.
     */
    override fun setCallback(callback: AdverCallback) {
        super.setCallback(callback)
    }

    /**
     * Banner, feed and interstitial loads all use the shared express listener from
     * getNativeExpressAd.
     */
    override fun loadBanner(data: AdaveOpen) {
        mTTAdNative!!.loadBannerExpressAd(adSlot, getNativeExpressAd(data))
    }

    override fun loadNews(data: AdaveOpen) {
        mTTAdNative!!.loadNativeExpressAd(adSlot, getNativeExpressAd(data))
    }

    override fun loadFullScreen(data: AdaveOpen) {
        mTTAdNative!!.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onError(code, message, data)
            }
            // The ad is stored on enty.openAd before show so the callback can read it there.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                if (enty == null) return
                enty!!.openAd.mttFullVideoAd = ad
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.show(enty!!)
            }
            // Caching is ignored; show fires as soon as the ad loads.
            override fun onFullScreenVideoCached() {}
        })
    }

    override fun loadNativeAd(data: AdaveOpen) {
    }

    override fun loadExcitation(data: AdaveOpen) {
        mTTAdNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onRewardVideoCached() {}
            override fun onError(code: Int, message: String) {
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onError(code, message, data)
            }
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                if (enty == null) return
                enty!!.openAd.rewardVideoAd = ad
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.show(enty!!)
            }
        })
    }

    override fun loadInterstitial(data: AdaveOpen) {
        mTTAdNative!!.loadInteractionExpressAd(adSlot,getNativeExpressAd(data))
    }

    override fun loadSplash(data: AdaveOpen) {
        // The trailing 3000 is the SDK's splash load timeout in milliseconds; hitting it reports
        // error code 1.
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onTimeout() {
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onError(1,"加载超时",data)
            }
            override fun onSplashAdLoad(ad: TTSplashAd?) {
                if (ad == null || enty == null) return
                // Both skip and countdown end close the splash through onClose; clicks and
                // impressions are ignored.
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(v: View?, type: Int) { }
                    override fun onAdShow(v: View?, type: Int) { }
                    override fun onAdTimeOver() {
                        if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onClose(enty!!)
                    }
                    override fun onAdSkip() {
                        if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onClose(enty!!)
                    }
                })
                // The splash view is handed over through enty.openAd.view, the same field express
                // ads use.
                enty!!.openAd.view = ad.splashView
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.show(enty!!)
            }
            override fun onError(code: Int, message: String?) {
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onError(code, message, data)
            }
        },3000)
    }

    private fun getNativeExpressAd(data: AdaveOpen):TTAdNative.NativeExpressAdListener{
        return object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // An empty or null result returns without notifying the callback; only the first
                // ad is used, matching the slot's count of 1.
                if (ads.isNullOrEmpty()) return
                var ad = ads[0]
                // Interstitials keep the ad object for showing later; other express ads hand over their rendered view
                if (enty!!.ad_name == "interstitial") {
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener{
                        override fun onAdClicked(view: View?, type: Int) {}
                        override fun onAdShow(view: View?, type: Int) { }
                        override fun onAdDismiss() { }
                        override fun onRenderFail(view: View?, msg: String?, code: Int) {}
                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            if (enty == null) return
                            // The interstitial object is kept only after rendering succeeds, so
                            // show is never called for an unrendered ad.
                            enty!!.openAd.interstitial = ad
                            if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.show(enty!!)
                        }
                    })
                } else{
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {   }
                        override fun onAdShow(view: View?, type: Int) {  }
                        override fun onRenderFail(view: View?, msg: String?, code: Int) {   }
                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            if (enty == null) return
                            enty!!.openAd.view = view
                            if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.show(enty!!)
                        }
                    })
                }
                // Listeners are attached first because rendering reports its result through them.
                ad.render()
                // This notification does not wait for rendering, so it can reach the callback
                // before show.
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onNativeExpressAdLoad(ads)
            }
            override fun onError(code: Int, message: String?) {
                // Load errors go to the callback together with the request that caused them.
                if (enty!!.openAd!!.call != null) enty!!.openAd!!.call!!.onError(code, message!!, data)
            }
        }
    }

}
