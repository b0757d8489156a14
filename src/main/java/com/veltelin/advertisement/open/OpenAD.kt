/*
 * Holds one loaded ad from the bytedance or qq.e ad SDK and shows it through a single show call.
 * show checks the ad fields in a fixed order and displays only the first non-null one, so if
 * several are set the later ones are ignored. call is given as a listener only to the two
 * bytedance video ads. After each show call, a counter in shared preferences keyed by ad_pid is
 * raised by one.
 */
package com.veltelin.advertisement.open

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.config.configure.utlis.RxSPTool
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.splash.SplashAD
import com.veltelin.advertisement.interfac.AdverCallback

class OpenAD {

    //穿山甲
    var interstitial: TTNativeExpressAd? = null

    var rewardVideoAd: TTRewardVideoAd? = null
    var mttFullVideoAd: TTFullScreenVideoAd? = null

    var nativeExpressADView: NativeExpressADView? = null
    var nativeUnifiedADData: NativeUnifiedADData? = null
    var interstitialAD: UnifiedInterstitialAD? = null
    var bannerView: UnifiedBannerView? = null
    var rewardVideoAD: RewardVideoAD? = null
    var ttSplash: SplashAD? = null
    var view: View? = null


    /**
     * ad_pid is used only to build the preference key for the show counter.
     */
    var ad_pid: String = ""
    /**
     * Only showRewardVideoAd and showFullScreenVideoAd pass this listener on; the other ad types
     * never receive it.
     */
    var call: AdverCallback? = null

    /**
     * rewardVideoAd must be non-null. The listener is set before showing so that playback
     * callbacks reach call.
     */
    private fun showRewardVideoAd(activity: Activity) {
        rewardVideoAd!!.setRewardAdInteractionListener(call)
        rewardVideoAd!!.showRewardVideoAd(
                activity,
                TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                "scenes_test"
        )
    }

    private fun showFullScreenVideoAd(activity: Activity) {
        mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(call)
        mttFullVideoAd!!.showFullScreenVideoAd(activity)
    }

    /**
     * hasShown stops a second show of the same loaded ad when show is called again.
     */
    private fun showRewardVideoAD() {
        if (!rewardVideoAD!!.hasShown()) {
            //仅在尚未展示过时展示
            rewardVideoAD!!.showAD()
        }
    }

    /**
     * A null container shows nothing. The express view replaces the container's contents and is
     * rendered only after it is attached.
     */
    private fun showNativeExpressADView(container: ViewGroup?) {
        if (container != null) {
            container.removeAllViews()
            container.addView(nativeExpressADView)
            nativeExpressADView!!.render()
        }
    }


    /**
     * Exactly one branch runs, picked by the first non-null field. The counter below still goes up
     * when nothing is shown, for example when every field is null or the container is null.
     */
    fun show(container: ViewGroup?, activity: Activity) {
        if (null != rewardVideoAd) {
            showRewardVideoAd(activity)
        } else if (null != rewardVideoAD) {
            showRewardVideoAD()
        } else if (null != nativeExpressADView) {
            showNativeExpressADView(container)
        } else if (null != interstitialAD) {
            interstitialAD!!.show()
        } else if (null != bannerView) {
            // The banner is added without clearing the container; shown again, it first leaves
            // its old parent.
            loadBanner(container,activity)
        } else if (null != interstitial) {
            showInterstitial(activity)
        } else if (null != ttSplash) {
            // The splash ad is fetched and shown straight into the container, which may be null
            // here.
            ttSplash!!.fetchAndShowIn(container)
        } else if (null != mttFullVideoAd) {
            showFullScreenVideoAd(activity)
        } else if (view != null) {
            if (container != null) {
                container.removeAllViews()
                container.addView(view)
            }
        }
        //刷新次数
        val integer = RxSPTool.getInt(activity, ad_pid + "ad_Name") + 1
        RxSPTool.putInt(activity, ad_pid + "ad_Name", integer)
    }


    private fun showInterstitial(activity: Activity) {
        interstitial!!.showInteractionExpressAd(activity)
    }

    /**
     * Android refuses to add a view that already has a parent, so the banner is detached first.
     * With a null container it ends up detached and not shown.
     */
    private fun loadBanner(container: ViewGroup?,activity: Activity) {
        (bannerView!!.parent as ViewGroup?)?.removeView(bannerView)
        container?.addView(
                bannerView,
                getUnifiedBannerLayoutParams(activity)
        )
    }

    /**
     * Width is the full screen width and height is width / 6.4, rounded, so a 1080 px wide screen
     * gives 1080 × 169.
     */
    private fun getUnifiedBannerLayoutParams(activity: Activity): FrameLayout.LayoutParams {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        return FrameLayout.LayoutParams(
            screenSize.x,
            Math.round(screenSize.x / 6.4f)
        )
    }
}
