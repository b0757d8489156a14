/*
 * Backs the game web screen by giving H5Connect an H5Call, so the page's JavaScript bridge can
 * request ads, hide ad overlays, reload, open the withdrawal page or finish the activity. Each ad
 * request arrives as a JSON string. Gson parses it into a map whose numbers are Doubles, and the
 * map is turned into an AdaveOpen for ADBase or into a RewardVideoLoader. SDK callbacks report
 * back through the JBCallback as JSON holding a code and a msg. setData must run before anything
 * else, since nearly every path unwraps activity and binding with !!. The class also runs a
 * looping fade on two images and the dialog for the app-update download.
 */
package com.evrenix.sdkdemo.app.gamesWeb.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Application
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.apkfuns.jsbridge.module.JBCallback
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.config.configure.enty.H5Url
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener
import com.meishu.sdk.core.ad.reward.RewardVideoLoader
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.evrenix.sdkdemo.dialog.ProgressDialog
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.webUtils.GameWeb
import com.evrenix.sdkdemo.webUtils.H5Call
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.szllx.databinding.ActivityGameWebBinding
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import com.reyun.tracking.sdk.Tracking
import com.umeng.analytics.MobclickAgent
import com.veltelin.advertisement.base.ADBase
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.ForeignCallback
import com.veltelin.mvvm.base.BaseViewModel
import java.io.File

/**
 * Holds the screen's activity and binding and routes page requests to the ad SDKs; page-facing
 * results always travel back through the JBCallback passed in with each request.
 */
class GameWebViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Set by setData. Every use unwraps it with !!, so a bridge call or openAnimator before
     * setData throws.
     */
    var binding: ActivityGameWebBinding? = null


    /**
     * Builds a fresh bridge handler each time. setData stores it in the H5Connect singleton, so
     * page calls reach the ViewModel that called setData most recently.
     */
    fun getCall(): H5Call {
        return object : H5Call() {

            /**
             * loadBannerExpressAd makes this container visible again.
             */
            override fun closeAdBanner() {
                binding!!.banner.visibility = View.GONE
            }

            override fun loadNativeExpressAd(data: String, jbCallback: JBCallback) {
                // Gson reads JSON numbers in an untyped map as Double, so preloading is cast to
                // Double and then to Int. For example {"preloading":0} gives 0.0 and then 0. A
                // missing key fails the cast.
                val map = Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>
                val load_type = (map["preloading"] as Double).toInt()
                // A non-preload request (0) clears any pending close, so a close sent for an
                // earlier ad doesn't swallow this one.
                if (load_type == 0) {
                    iscloseAdverDialog = false
                }
                nativeExpressAd(map, jbCallback)
            }

            override fun loadBannerExpressAd(data: String, jbCallback: JBCallback) {
                // The container is made visible before the load starts; closeAdBanner hides it
                // again.
                binding!!.banner.visibility = View.VISIBLE
                val map = Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>
                showBanner(map, jbCallback)
            }

            override fun setServerUrl() {
                // Reloads only when the activity already has a web view; otherwise nothing
                // happens.
                if (activity!!.web != null) activity!!.web!!.reload()
            }

            override fun operWeb(key: Int) {
                // Posted to the UI thread because withDrawal builds a web view and starts an
                // activity.
                activity!!.runOnUiThread { withDrawal(key) }
            }

            override fun closeAdverDialog() {
                binding!!.news.visibility = View.GONE
                binding!!.mContainer.visibility = View.GONE
                // While set, the next show callback in nativeExpressAd or loadNativeAd drops its
                // ad once and resets the flag. This covers an ad that finishes loading after the
                // page has closed the dialog.
                iscloseAdverDialog = true
            }


            override fun showInteractionExpressAd(data: String, jbCallback: JBCallback) {

                val map = Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>
                interactionExpressAd(map, jbCallback)

            }

            override fun finish() {
                if (activity != null) {
                    // Clears the shared page URL only when it points at the reward page, so that
                    // value does not outlive this screen.
                    if (H5Url.h5UrlShow.equals(H5Url.reward)) {
                        H5Url.h5UrlShow = ""
                    }
                    activity!!.finish()
                }
            }


            override fun loadFullScreenVideoAd(data: String, jbCallback: JBCallback) {

                val map = Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>
                fullScreenVideoAd(map, jbCallback)
            }


            //显示激励视频广告
            override fun showRewardVideoAd(data: String, jbCallback: JBCallback) {
                val map = Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>
                // Only preloading 0 loads and shows a reward video. Any other value returns
                // without calling back.
                val load_type = (map["preloading"] as Double).toInt()
                if (load_type == 0) {
                    msrewardVideoAd(map, jbCallback)
                }
            }

            override fun hideSplash() {
                // Records that the splash is hidden. The loading dialog is dismissed only when
                // isHideAD is non-zero and isHideLod is 1. For example, isHideAD=1 and isHideLod=1
                // dismiss it, while isHideLod=0 leaves it showing.
                isHideSplash = 1
                if (isHideAD != 0 && isHideLod == 1) activity!!.gameDialogLoading!!.dismiss()
            }

            override fun loadNativeAd(data: String, jbCallback: JBCallback) {
                val map = Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>

                // Qualified with the ViewModel's this so the call reaches the map-based loader,
                // not this same-named override, which would recurse.
                this@GameWebViewModel.loadNativeAd(map, jbCallback)
            }
        }
    }


    /**
     * Shared between the bridge handler and the native show callbacks; see closeAdverDialog and
     * loadNativeExpressAd.
     */
    var iscloseAdverDialog = false
    /**
     * Splash and loading flags read by hideSplash. Only 0 and 1 are compared there.
     */
    var isHideSplash = 0
    var isHideAD = 0
    var isHideLod = 0


    var yThis: GameWebViewModel = this
    var activity: GameWebActivity? = null


    /**
     * Must run before any bridge call. It stores activity and binding first, because the handler
     * and openAnimator both dereference them.
     */
    fun setData(activity: GameWebActivity, binding: ActivityGameWebBinding) {
        this.activity = activity
        this.binding = binding
        // Replaces any handler registered earlier, so the page's calls come to this instance from
        // now on.
        H5Connect.get().call = getCall()
        openAnimator()

    }


    /**
     * Kept so the previous loader can be destroyed before a new request replaces it; at most one
     * loader is held at a time.
     */
    var rewardVideoLoader: RewardVideoLoader? = null

    //激励视频
    fun msrewardVideoAd(map: HashMap<String, Any>, callback: JBCallback) {
        if (rewardVideoLoader != null) {
            rewardVideoLoader!!.destroy()
        }
        rewardVideoLoader =
            RewardVideoLoader(activity, "1009672", object : RewardVideoAdListener {
                // Page codes for this loader are 100 on exposure, 101 on close, 102 on reward and
                // -1 on load error. Each one is sent as JSON such as {"code":102,"msg":...}.
                override fun onReward() {
                    Log.d("veltelin_ad", "onReward: ")
                    val data: MutableMap<String, Any> = HashMap()
                    data["code"] = 102
                    data["msg"] = "视频播放完毕"
                    callback.apply(Gson().toJson(data))
                }

                override fun onAdExposure() {
                    Log.d("veltelin_ad", "onAdExposure: ")
                    // Exposure is first reported to the tracking SDK and to memberDot with an
                    // empty detail, and only then to the page.
                    Tracking.setEvent("event_1")
                    val detail = ""
                    AllRequest.get().memberDot("watchmotivideo", detail)
                    val data: MutableMap<String, Any> = HashMap()
                    data["code"] = 100
                    data["msg"] = "视频开始播放"
                    callback.apply(Gson().toJson(data))
                }

                override fun onAdLoaded(ad: RewardVideoAd?) {
                    Log.d("veltelin_ad", "onAdLoaded:   " + ad)
                    if (ad == null) {
                        return
                    }
                    // The ad is shown as soon as it loads, with no separate show step. Analytics
                    // then get the device id from getIMEI and the placement string.
                    ad.showAd()
                    val maps = HashMap<String, String>()
                    maps["userid"] = AllUtlis.getIMEI(App.context!!)
                    maps["type"] = "1009672"
                    MobclickAgent.onEvent(activity, "showAwardVideo", maps)
                    val afmaps = HashMap<String, Any>()
                    afmaps["af_ad_click"] = "1009672"
                    AppsFlyerLib.getInstance().trackEvent(activity, "af_ad_click", afmaps)
                }


                override fun onAdClosed() {
                    Log.d("veltelin_ad", "onAdClosed:   ")
                    val data: MutableMap<String, Any> = HashMap()
                    data["code"] = 101
                    data["msg"] = "视频关闭"
                    callback.apply(Gson().toJson(data))
                }

                override fun onAdError() {
                    Log.d("veltelin_ad", "onAdError:   ")
                    val data: MutableMap<String, Any> = HashMap()
                    data["code"] = -1
                    data["msg"] = "获取视频失败"
                    callback.apply(Gson().toJson(data))
                }

                // No action is needed here, because the ad is already shown in onAdLoaded.
                override fun onVideoCached() {}
            })
        Log.d("veltelin_ad", "loadAd:   ")
        // Loading is asynchronous. Every outcome arrives through the listener above.
        rewardVideoLoader!!.loadAd()
    }


    //全屏视频
    fun fullScreenVideoAd(map: HashMap<String, Any>, callback: JBCallback) {

        // Page codes for full-screen video are 100 on show, 0 on close, 200 on completion and 201
        // on skip. Errors pass the SDK's own code and msg through unchanged.
        val adaveOpen = AdaveOpen()
        adaveOpen.activity = activity
        adaveOpen.type = (map["preloading"] as Double).toInt()
        adaveOpen.ad_name = Configure.fullScreen_name
        val adBase = ADBase(activity!!, object : ForeignCallback() {
            override fun show(data: AdaveData) {
                // Only type 0 is displayed. Any other type returns without showing or calling
                // back.
                if (data.type == 0) {
                    data.openAd.show(null, activity!!)
                }
            }

            override fun onError(code: Int, msg: String) {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = code
                data["msg"] = msg
                callback.apply(Gson().toJson(data))
            }

            override fun onAdShow() {
                val maps = HashMap<String, String>()
                maps["userid"] = AllUtlis.getIMEI(App.context!!)
                MobclickAgent.onEvent(activity, "showFullScreenVideo", maps)
                Tracking.setEvent("event_3")
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = 100
                data["msg"] = "视频开始播放"
                callback.apply(Gson().toJson(data))
            }

            override fun onAdClose() {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = 0
                data["msg"] = "视频关闭"
                callback.apply(Gson().toJson(data))
            }

            override fun onVideoComplete() {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = 200
                data["msg"] = "视频播放完毕"
                callback.apply(Gson().toJson(data))
            }

            override fun onSkippedVideo() {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = 201
                data["msg"] = "跳过视频播放"
                callback.apply(Gson().toJson(data))
            }

        })
        adBase.loadFullScreen(adaveOpen)
    }


    /**
     * 视频激励
     */
    fun rewardVideoAd(map: HashMap<String, Any>, callback: JBCallback) {
        // Sends the same 100, 101 and 102 codes as msrewardVideoAd, plus -10000 when playback
        // fails. onError keeps the SDK code but replaces its message with a fixed one.
        val adaveOpen = AdaveOpen()
        adaveOpen.activity = activity
        adaveOpen.type = (map["preloading"] as Double).toInt()
        adaveOpen.ad_name = Configure.excitation_name
        val adBase = ADBase(activity!!, object : ForeignCallback() {
            override fun show(data: AdaveData) {
                if (data.type == 0) {
                    data.openAd.show(null, activity!!)
                    val maps = HashMap<String, String>()
                    maps["userid"] = AllUtlis.getIMEI(App.context!!)
                    // The SDK's ad_id_key is sent as the analytics type, where msrewardVideoAd
                    // sends its fixed placement string.
                    maps["type"] = data.ad_id_key.toString()
                    MobclickAgent.onEvent(activity, "showAwardVideo", maps)
                    val afmaps = HashMap<String, Any>()
                    afmaps["af_ad_click"] = data.ad_id_key.toString()
                    AppsFlyerLib.getInstance().trackEvent(activity, "af_ad_click", afmaps)
                }
            }

            override fun onError(code: Int, msg: String) {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = code
                data["msg"] = "获取视频失败"
                callback.apply(Gson().toJson(data))
            }

            override fun onAdShow() {
                Tracking.setEvent("event_1")
                val detail = ""
                AllRequest.get().memberDot("watchmotivideo", detail)
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = 100
                data["msg"] = "视频开始播放"
                callback.apply(Gson().toJson(data))
            }

            override fun onAdClose() {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = 101
                data["msg"] = "视频关闭"
                callback.apply(Gson().toJson(data))
            }

            override fun onVideoComplete() {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = 102
                data["msg"] = "视频播放完毕"
                callback.apply(Gson().toJson(data))
            }

            override fun onVideoError() {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = -10000
                data["msg"] = "视频播放失败"
                callback.apply(Gson().toJson(data))
            }

        })
        adBase.loadExcitation(adaveOpen)
    }


    /**
     * 信息流广告
     */

    fun nativeExpressAd(map: HashMap<String, Any>, callback: JBCallback) {
        // The height runs from the page's top offset to the screen bottom plus 20 px, then goes
        // through px2dp. For example, screen y 2340 and top 1500 give 860 px before conversion.
        // The width is converted the same way.
        val screenHeight = AllUtlis.getOutSize().y.toFloat()
        val w = (map["w"] as Double).toFloat()
        val top = (map["top"] as Double).toFloat()
        val hight = AllUtlis.px2dp(screenHeight - top + 20)
        val adaveOpen = AdaveOpen()
        adaveOpen.adWith = AllUtlis.px2dp(w).toFloat()
        adaveOpen.adhight = hight.toFloat()
        adaveOpen.activity = activity
        adaveOpen.type = (map["preloading"] as Double).toInt()
        adaveOpen.ad_name = Configure.news_name
        val adBase = ADBase(activity!!, object : ForeignCallback() {
            override fun show(data: AdaveData) {
                if (data.type == 0) {
                    // A close requested while loading wins: the ad is discarded and the flag is
                    // reset for the next request.
                    if (iscloseAdverDialog) {
                        iscloseAdverDialog = false
                        return
                    }
                    binding!!.news.visibility = View.VISIBLE
                    // Rendered into the news container, which closeAdverDialog hides.
                    data.openAd.show(binding!!.news, activity!!)


                    val maps = HashMap<String, String>()
                    maps["userid"] = AllUtlis.getIMEI(App.context!!)
                    MobclickAgent.onEvent(activity, "showExpressAd", maps)
                    //ReYun
                    Tracking.setEvent("event_2")
                }
            }

            override fun onError(code: Int, msg: String) {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = code
                data["msg"] = msg
                callback.apply(Gson().toJson(data))
            }
        })
        adBase.loadNews(adaveOpen)
    }

    /**
     * 单张自渲染信息流广告
     */

    fun loadNativeAd(map: HashMap<String, Any>, callback: JBCallback) {
        // Sized exactly as in nativeExpressAd, but it loads the loadNative name and renders itself
        // through showViewNativa instead of into the news container.
        val screenHeight = AllUtlis.getOutSize().y.toFloat()
        val w = (map["w"] as Double).toFloat()
        val top = (map["top"] as Double).toFloat()
        val hight = AllUtlis.px2dp(screenHeight - top + 20)
        val adaveOpen = AdaveOpen()
        adaveOpen.adWith = AllUtlis.px2dp(w).toFloat()
        adaveOpen.adhight = hight.toFloat()
        adaveOpen.activity = activity
        adaveOpen.type = (map["preloading"] as Double).toInt()
        adaveOpen.ad_name = Configure.loadNative
        val adBase = ADBase(activity!!, object : ForeignCallback() {
            override fun show(data: AdaveData) {
                if (data.type == 0) {
                    if (iscloseAdverDialog) {
                        iscloseAdverDialog = false
                        return
                    }
                    /** 显示原生 */
                    showViewNativa(data, map)

                    val maps = HashMap<String, String>()
                    maps["userid"] = AllUtlis.getIMEI(App.context!!)
                    MobclickAgent.onEvent(activity, "showExpressAd", maps)
                    //ReYun
                    Tracking.setEvent("event_2")

                }
            }

            override fun onError(code: Int, msg: String) {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = code
                data["msg"] = msg
                callback.apply(Gson().toJson(data))
            }
        })
        adBase.loadNativeAd(adaveOpen)
    }


    /**
     * 插屏
     */
    fun interactionExpressAd(map: HashMap<String, Any>, callback: JBCallback) {
        val adaveOpen = AdaveOpen()
        // An interstitial gets a zero height. Its width is passed as the raw page value, without
        // the px2dp step used for native ads.
        adaveOpen.adhight = 0f
        adaveOpen.adWith = (map["w"] as Double).toFloat()
        adaveOpen.activity = activity
        adaveOpen.type = (map["preloading"] as Double).toInt()
        adaveOpen.ad_name = Configure.interstitial_name
        val adBase = ADBase(activity!!, object : ForeignCallback() {
            override fun show(data: AdaveData) {
                if (data.type == 0) {
                    // Shown with no container view; only the activity is given.
                    data.openAd.show(null, activity!!)
                }
            }

            override fun onError(code: Int, msg: String) {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = code
                data["msg"] = msg
                callback.apply(Gson().toJson(data))
            }
        })
        adBase.loadInterstitial(adaveOpen)
    }


    fun showBanner(map: HashMap<String, Any>, callback: JBCallback) {
        // Missing sizes fall back to 2.0 high and 1080.0 wide. With both missing, viewWith becomes
        // 1080, viewHight becomes 2 and adhight becomes px2dp(2f). Only the height goes through
        // px2dp for adhight.
        if (map["h"] == null) {
            map.put("h", 2.0)
        }
        if (map["w"] == null) {
            map.put("w", 1080.0)
        }
        val adaveOpen = AdaveOpen()
        adaveOpen.adWith = (map["w"] as Double).toFloat()
        adaveOpen.adhight = AllUtlis.px2dp((map["h"] as Double).toFloat()).toFloat()
        adaveOpen.viewWith = (map["w"] as Double).toInt()
        adaveOpen.viewHight = (map["h"] as Double).toInt()
        adaveOpen.activity = activity
        adaveOpen.type = (map["preloading"] as Double).toInt()
        adaveOpen.ad_name = Configure.banner_name
        val adBase = ADBase(activity!!, object : ForeignCallback() {
            override fun show(data: AdaveData) {
                if (data.type == 0) {
                    // Rendered into the banner container that loadBannerExpressAd made visible.
                    data.openAd.show(binding!!.banner, activity!!)

                    val maps = HashMap<String, String>()
                    maps["userid"] = AllUtlis.getIMEI(App.context!!)
                    MobclickAgent.onEvent(activity, "showBannerAd", maps)
                    //ReYun
                    Tracking.setEvent("event_4")
                }
            }

            override fun onError(code: Int, msg: String) {
                val data: MutableMap<String, Any> = HashMap()
                data["code"] = code
                data["msg"] = msg
                callback.apply(Gson().toJson(data))
            }
        })
        adBase.loadBanner(adaveOpen)
    }


    fun withDrawal(type: Int) {
        // Points the shared page URL at the main H5 URL, prepares GameWeb's web view with it, and
        // then opens H5WebActivity.
        H5Url.h5UrlShow = H5Url.h5Url
        GameWeb.get().initWebView(App.context!!, H5Url.h5UrlShow)
        startActivity(H5WebActivity::class.java)
    }


    //新版本
    var apkFile = ""
    /**
     * Created lazily on the first update and reused after that, so every download shares one
     * dialog.
     */
    var pdia: ProgressDialog? = null
    /**
     * Starts the update download through AllRequest. The progress dialog tracks it, and the
     * finished file is handed to the installer.
     */
    fun updataApk() {
        if (pdia == null) pdia = ProgressDialog(activity!!)
        // While a download's dialog is showing, further calls return, so two downloads can't start
        // at once.
        if (pdia!!.isShowing) return
        AllRequest.get().appUpdate(activity!!, object : OnDownloadListener {
            override fun onDownloadStart(data: AppUpdate.Data?) {
                // The dialog becomes non-cancelable only when the server returned update data. It
                // is shown in either case.
                if (data != null) {
                    pdia!!.setCanceledOnTouchOutside(false)
                    pdia!!.setCancelable(false)
                }
                pdia!!.show()
            }

            override fun onDownloadSuccess(file: File) {
                apkFile = file.path
                // The path is saved before install and the dialog is closed after install is
                // triggered.
                AllUtlis.InstallAPK(activity!!, apkFile)
                pdia!!.dismiss()
                Logger.d("updata    file :  $file")
            }

            override fun onDownloading(progress: Int) {
                pdia!!.setProNumber(progress)
                Logger.d("updata   progress :  $progress")
            }

            // On failure the dialog closes, so a later call can offer the update again.
            override fun onDownloadFailed(e: Exception) {
                pdia!!.dismiss()
                Logger.d("updata   e :  " + e.message)
            }
        })
    }

    fun showViewNativa(data: AdaveData, map: HashMap<String, Any>) {
        // Without unified native data, nothing is laid out, bound or shown.
        if (data.openAd.nativeUnifiedADData == null) return
        // Only bottom has a default, which gives a zero bottom margin. h and w must come from the
        // page, or the casts below fail.
        if (map["bottom"] == null) {
            map["bottom"] = 0.0
        }
        val layout = binding!!.mContainer.layoutParams
        val params = layout as FrameLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            (map["bottom"] as Double).toInt()
        )
        // Sizes are page values used directly as pixels, with no px2dp step.
        params.height = (map["h"] as Double).toInt()
        params.width = (map["w"] as Double).toInt()
        binding!!.mContainer.layoutParams = params

        data.openAd.nativeUnifiedADData?.let {
            // Only pattern type 1 fills in the title, description and rounded image and reveals
            // the container. Other types leave its visibility unchanged.
            if (it.adPatternType == 1) {
                val iconUrl = data.openAd.nativeUnifiedADData!!.iconUrl
                val imgUrl = data.openAd.nativeUnifiedADData!!.imgUrl
                val title = data.openAd.nativeUnifiedADData!!.title
                val desc = data.openAd.nativeUnifiedADData!!.desc
                binding!!.adTitle.text = title
                binding!!.addesc.text = desc
                Glide.with(activity!!).load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50))).into(binding!!.adImage)
                // The container is made visible only after its content is set, so an empty card is
                // not shown.
                binding!!.mContainer.visibility = View.VISIBLE
            }
        }

        /** 一定要绑定正确的响应控件，否则视为无效点击  */
        val clickableViews: MutableList<View> = ArrayList()
        // viewAD is the only view registered as clickable for this ad.
        clickableViews.add(binding!!.viewAD)
        // Binding happens for every pattern type, including ones that did not fill or reveal the
        // container.
        data.openAd.nativeUnifiedADData!!.bindAdToView(
            activity!!,
            binding!!.mContainer,
            null,
            clickableViews
        )
        // The event listener only logs exposure, clicks, errors and status changes. It sends
        // nothing to the page.
        data.openAd.nativeUnifiedADData!!.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                Log.d("TAG", "广告曝光")
            }

            override fun onADClicked() {
                Log.d("TAG", "广告被点击")
            }

            override fun onADError(error: AdError?) {
                Log.d(
                    "TAG",
                    "错误回调 error code :" + error!!.errorCode + "  error msg: " + error.errorMsg
                )
            }

            override fun onADStatusChanged() {
                Log.d("TAG", "广告状态变化")
            }
        })
    }


    /** The running fades of the two images, stopped when they start again or the screen goes. */
    private val fades = ArrayList<ObjectAnimator>()

    /**
     * Stops every running fade and forgets them, leaving the images at whatever alpha they had
     * reached.
     */
    fun stopAnimator() {
        // Listeners first: each one's end starts the next fade.
        for (fade in fades) {
            // cancel() also delivers onAnimationEnd, which would restart the paired fade, so
            // listeners must go before cancelling.
            fade.removeAllListeners()
            fade.cancel()
        }
        // Clearing the list stops a later call from cancelling animators that have already
        // stopped.
        fades.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the fade loop when the ViewModel is cleared, so the animators stop touching the
        // binding's views.
        stopAnimator()
    }

    fun openAnimator() {
        // Stops any previous loop first, so calling setData again does not stack a second pair of
        // fades on the same images.
        stopAnimator()
        val fadeOutWImage = ObjectAnimator.ofFloat(binding!!.wimage, "alpha", 1f, 0f)
        val fadeInWImage = ObjectAnimator.ofFloat(binding!!.wimage, "alpha", 0f, 1f)
        val fadeOutNImage = ObjectAnimator.ofFloat(binding!!.nimage, "alpha", 1f, 0f)
        val fadeInNImage = ObjectAnimator.ofFloat(binding!!.nimage, "alpha", 0f, 1f)
        // Each fade lasts 300 ms, and each image alternates between an out fade and an in fade.
        fadeOutWImage.duration = 300
        fadeInWImage.duration = 300
        fadeOutNImage.duration = 300
        fadeInNImage.duration = 300
        // W's fades restart each other on end: out starts in, and in starts out.
        fadeOutWImage.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                fadeInWImage.start()
            }
        })
        fadeInWImage.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                fadeOutWImage.start()
            }
        })
        // N uses the same chain as W, but it starts on its in fade.
        fadeInNImage.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                fadeOutNImage.start()
            }
        })
        fadeOutNImage.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                fadeInNImage.start()
            }
        })
        // The two images run opposite phases: W starts fading out while N fades in, so one is
        // always rising as the other falls. Each pair restarts the other on end, so the 600 ms
        // cycle loops until stopAnimator.
        fades.addAll(listOf(fadeOutWImage, fadeInWImage, fadeOutNImage, fadeInNImage))
        // Both chains start together and end together, so the opposite phase holds for every
        // cycle.
        fadeOutWImage.start()
        fadeInNImage.start()
    }
}
