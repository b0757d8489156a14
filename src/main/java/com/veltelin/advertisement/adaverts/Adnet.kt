/*
 * Connects the com.qq.e ad SDK to this program's shared ad flow. Each load method builds an SDK ad
 * object from the activity and the two adsense ids in AdaveOpen, and stores it on enty.openAd
 * where the caller can reach it before starting the request. The private factory methods supply
 * the SDK listeners, which turn SDK events into calls on enty.openAd.call: chiefly show(enty) when
 * an ad is ready, and onError with the SDK's code and message when none is. Each listener skips
 * forwarding when call is null, so call must be set before loading for results to be seen. enty
 * and openAd must never be null, or the !! operators throw.
 */
package com.veltelin.advertisement.adaverts

import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.AdverCallback

/**
 * 广点通SDK
 */
class Adnet(data: AdaveOpen) : AdertBase(data) {


    /**
     * 广点通开屏
     */
    override fun loadSplash(data: AdaveOpen) {
        // The other formats call show(enty) from a load event, but splash calls it right after
        // construction below. The caller therefore receives the SplashAD before anything has been
        // fetched.
        enty!!.openAd!!.ttSplash =
            SplashAD(data.activity, data.adsense.ad_id, data.adsense.id, object : SplashADListener {
                override fun onADDismissed() {
                    if (enty!!.openAd!!.call != null) {
                        enty!!.openAd!!.call!!.onClose(enty!!)
                    }
                }

                override fun onNoAD(adError: AdError?) {
                    if (enty!!.openAd!!.call != null) {
                        // Assumes the SDK passes a non-null error, since a null would throw at
                        // adError!!. Only dismissal and no-ad are forwarded; the other splash
                        // events are ignored.
                        enty!!.openAd!!.call!!.onError(adError!!.errorCode, adError.errorMsg, data)
                    }
                }

                override fun onADPresent() {}
                override fun onADClicked() {}
                override fun onADTick(l: Long) {}
                override fun onADExposure() {}
            })
        if (enty!!.openAd!!.call != null) {
            enty!!.openAd!!.call!!.show(enty!!)
        }
    }

    /**
     * 激励回调
     */
    private fun getExCall(): RewardVideoADListener {
        // The object is both an SDK listener and an AdverCallback. Its AdverCallback onError is
        // empty, so only the SDK events for load, show, video complete, error and close reach
        // enty.openAd.call.
        return object : RewardVideoADListener,AdverCallback(){
            override fun onError(errorCode: Int, errorMsg: String?, data: AdaveOpen) {

            }
            override fun onADLoad() {
                // Sent once the reward video has loaded, when the object is already stored on
                // enty.openAd.rewardVideoAD.
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.show(enty!!)
                }
            }

            override fun onVideoCached() {
            }
            override fun onADShow() {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.onAdShow()
                }
            }

            override fun onADExpose() {

            }
            override fun onReward(rewardInfo: MutableMap<String, Any>?) {

            }
            override fun onADClick() {
            }
            override fun onVideoComplete() {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.onVideoComplete()
                }
            }

            override fun onError(adError: AdError?) {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.onError(adError!!.errorCode, adError.errorMsg, data!!)
                }
            }

            override fun onADClose() {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.onAdClose()
                }
            }
        }
    }


    /**
     * 广点通激励视频
     */
    override fun loadExcitation(data: AdaveOpen) {
        // Stored on openAd before loadAD, so the object is already there when the listener sends
        // show(enty).
        enty!!.openAd!!.rewardVideoAD = RewardVideoAD(
            data.activity,
            data.adsense.ad_id,
            data.adsense.id,
            getExCall()
        )
        enty!!.openAd!!.rewardVideoAD!!.loadAD()
    }

    /**
     * 广点通插屏回调
     */
    private fun getInterstitialCall(): UnifiedInterstitialADListener {
        return object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.show(enty!!)
                }
            }

            /**
             * Failure reaches the caller, but this listener forwards no close, exposure or click
             * events, unlike the reward video listener, which forwards close.
             */
            override fun onNoAD(adError: AdError?) {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!
                        .onError(adError!!.errorCode, adError.errorMsg, data!!)
                }
            }

            override fun onADExposure() {}
            override fun onADClicked() {}
            override fun onADLeftApplication() {}
            override fun onADClosed() {}
            override fun onADOpened() {}
            override fun onVideoCached() {}
        }
    }

    /**
     * 广点通插屏
     */
    override fun loadInterstitial(data: AdaveOpen) {
        enty!!.openAd!!.interstitialAD = UnifiedInterstitialAD(
            data.activity,
            data.adsense.ad_id,
            data.adsense.id,
            getInterstitialCall()
        )
        // The video option and the duration settings are applied to the stored object before
        // loadAD starts the request.
        enty!!.openAd!!.interstitialAD!!.setVideoOption(VideoOption.Builder().build())
        enty!!.openAd!!.interstitialAD!!.setMinVideoDuration(0)
        enty!!.openAd!!.interstitialAD!!.setMaxVideoDuration(0)
        enty!!.openAd!!.interstitialAD!!.loadAD()
    }

    override fun loadFullScreen(data: AdaveOpen) {

    }

    /**
     * 广点通信息流回调
     */
    private fun getNewsCall(): NativeExpressAD.NativeExpressADListener {
        return object : NativeExpressAD.NativeExpressADListener, AdverCallback() {
            override fun onError(errorCode: Int, errorMsg: String?, data: AdaveOpen) {
            }

            override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
                // loadAD(1) asks for a single ad, so only the first view is kept. A null or empty
                // list throws here instead of reaching onError.
                enty!!.openAd!!.nativeExpressADView = list!![0]
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.show(enty!!)
                }
            }

            override fun onNoAD(adError: AdError?) {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.onError(
                        adError!!.errorCode,
                        adError.errorMsg,
                        data!!
                    )
                }
            }

            override fun onRenderFail(view: NativeExpressADView?) {}
            override fun onRenderSuccess(view: NativeExpressADView?) {}
            override fun onADExposure(view: NativeExpressADView?) {}
            override fun onADClicked(view: NativeExpressADView?) {}
            override fun onADClosed(view: NativeExpressADView?) {}
            override fun onADLeftApplication(view: NativeExpressADView?) {}
            override fun onADOpenOverlay(view: NativeExpressADView?) {}
            override fun onADCloseOverlay(view: NativeExpressADView?) {}
        }
    }

    /**
     * 广点通信息流
     */
    override fun loadNews(data: AdaveOpen) {
        // Width and height come from adWith and adhight through toInt(). The NativeExpressAD
        // loader is not kept, so the result arrives only through the listener, which stores the
        // first view on openAd.
        NativeExpressAD(data.activity,ADSize(data.adWith.toInt(),
            data.adhight.toInt()),data.adsense.ad_id,data.adsense.id,getNewsCall()).loadAD(1)
    }

    /**
     * 广点通原生Native广告
     */
    override fun loadNativeAd(data: AdaveOpen) {
        // Requests one ad. As with the express feed, the loader itself is not stored, and the
        // listener keeps list[0] in nativeUnifiedADData.
        NativeUnifiedAD(data.activity, data.adsense.ad_id, data.adsense.id, getNativeCall()).loadData(1)
    }

    /**
     * 广点通原生Native回调
     */
    private fun getNativeCall(): NativeADUnifiedListener {
        return object : NativeADUnifiedListener {
            override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
                // A null or empty list throws here before the caller is told anything.
                enty!!.openAd!!.nativeUnifiedADData = list!![0]
                if(enty!!.openAd!!.call != null){
                    enty!!.openAd!!.call!!.show(enty!!)
                }
            }

            override fun onNoAD(adError: AdError?) {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.onError(
                        adError!!.errorCode,
                        adError.errorMsg,
                        data!!
                    )
                }
            }
        }
    }


    /**
     * 广点通横幅
     */
    override fun loadBanner(data: AdaveOpen) {
        // The banner view is stored before loadAD, so when onADReceive sends show(enty), the view
        // is already on openAd.
        enty!!.openAd!!.bannerView=UnifiedBannerView(data.activity,
            data.adsense.ad_id,
            data.adsense.id,getUnifiedBannerADListener())
        enty!!.openAd!!.bannerView!!.loadAD()
    }

    /**
     * 广点通横幅回调
     */
    private fun getUnifiedBannerADListener(): UnifiedBannerADListener {
        return object :UnifiedBannerADListener{
            override fun onADReceive() {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.show(enty!!)
                }
            }

            /**
             * Same error path as the other formats: adError must be non-null, and the forward
             * happens only when call is set.
             */
            override fun onNoAD(adError: AdError?) {
                if (enty!!.openAd!!.call != null) {
                    enty!!.openAd!!.call!!.onError(
                        adError!!.errorCode,
                        adError.errorMsg,
                        data!!
                    )
                }
            }

            /**
             * Banner exposure, click, close and overlay events are not forwarded to the caller.
             */
            override fun onADExposure() {}
            override fun onADClosed() {}
            override fun onADClicked() {}
            override fun onADLeftApplication() {}
            override fun onADOpenOverlay() {}
            override fun onADCloseOverlay() {}

        }
    }

}
