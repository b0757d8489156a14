/*
 * Connects JavaScript requests from the H5 page to native features. An H5Call handler, registered
 * on the shared H5Connect singleton, reloads or closes the page, plays rewarded video ads and runs
 * withdrawals. setData must run first, because it stores the activity and binding that the
 * handlers dereference with !! and it installs the handler. Ad and withdrawal outcomes go back to
 * the page as JSON strings through the JBCallback that comes with each request. A withdrawal first
 * checks for a bound phone. If there is none, it runs one-key login and a phone-binding request
 * before withdrawing.
 */
package com.evrenix.sdkdemo.app.webView.model

import android.app.Application
import android.util.Log
import android.view.View
import com.apkfuns.jsbridge.module.JBCallback
import com.appsflyer.AppsFlyerLib
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener
import com.meishu.sdk.core.ad.reward.RewardVideoLoader
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.evrenix.sdkdemo.enty.http.gold.Tixian
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.enty.http.users.Phonesy
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.http.PhonesyCall
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.ConfigUtils
import com.evrenix.sdkdemo.webUtils.H5Call
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.sdkdemo.webUtils.ListenerModule
import com.evrenix.szllx.databinding.ActivityH5WebBinding
import com.reyun.tracking.sdk.Tracking
import com.umeng.analytics.MobclickAgent
import com.veltelin.advertisement.base.ADBase
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.ForeignCallback
import com.veltelin.mvvm.base.BaseViewModel

class H5WebViewModel(application: Application) : BaseViewModel(application) {
    var activity: H5WebActivity? = null
    var binding: ActivityH5WebBinding? = null

    var yThis: H5WebViewModel = this

    fun setData(activity: H5WebActivity, binding: ActivityH5WebBinding) {
        this.activity = activity
        this.binding = binding
        // Assigning replaces any handler already set on the shared H5Connect, so bridge calls go
        // to the model whose setData ran last.
        H5Connect.get().call = getCall()
    }

    fun getCall() : H5Call{
        return object : H5Call(){
            override fun setServerUrl() {
                // Reloads the current page only when the activity's web view exists. The activity
                // itself must already be set.
                activity!!.run {
                    if (web != null) {
                        web!!.reload()
                    }
                }
            }

            override fun closeAdverDialog() {
            }

            override fun operWeb(key: Int) {
            }

            override fun showRewardVideoAd(value: String, callback: JBCallback) {
                // Gson parses the JSON into an untyped map, so numeric values arrive as Double.
                // The request is handled by the Meishu loader in msrewardVideoAd.
                val map=Gson().fromJson(value,HashMap::class.java) as HashMap<String, Any>
                msrewardVideoAd(map,callback)
            }

            override fun withdrawal(value: Int,callback: JBCallback) {
                withdrawa(value,callback)
            }

            override fun finish() {
                if (activity != null) activity!!.finish()
            }
        }
    }
    /**
     * Holds at most one live Meishu loader. msrewardVideoAd destroys the previous loader before
     * creating the next.
     */
    var rewardVideoLoader: RewardVideoLoader? = null
    fun rewardVideoAd(map: HashMap<String, Any>, callback: JBCallback) {
        val open = AdaveOpen()
        open.activity = activity
        // The preloading key must be present and numeric. For example, 1.0 from Gson becomes type
        // 1, while a missing key fails the cast and throws.
        open.type = (map["preloading"] as Double).toInt()
        open.ad_name = Configure.excitation_name
        ADBase(activity!!,object : ForeignCallback() {
            override fun show(data: AdaveData) {
                // Only results of type 0 are shown and reported to Umeng and AppsFlyer. Any other
                // type shows nothing and sends no reply.
                if (data.type==0){
                    data.openAd.show(null, activity!!)
                    val hmap: HashMap<String, String> = HashMap()
                    hmap["userid"] = AllUtlis.getIMEI(App.context!!)
                    hmap["type"] = data.ad_id_key.toString()
                    MobclickAgent.onEvent(activity, "showAwardVideo", hmap)
                    val hmapm: HashMap<String, Any> = HashMap()
                    hmapm["af_ad_click"] = data.ad_id_key.toString()
                    AppsFlyerLib.getInstance().trackEvent(activity, "af_ad_click", hmapm)
                }
            }
            // The page receives these codes: the SDK's own code on load failure, 100 when playback
            // starts, -10000 when playback fails, 101 when the ad closes and 102 when the video
            // completes.
            override fun onError(code: Int, msg: String) {
                val m:HashMap<String,Any> = HashMap()
                m["code"] = code
                m["msg"] = "获取视频失败"
                callback.apply(Gson().toJson(m))
            }
            // Playback start also records the Tracking event and a memberDot request before
            // replying.
            override fun onAdShow() {
                Tracking.setEvent("event_1")
                AllRequest.get().memberDot("watchmotivideo","")
                val m:HashMap<String,Any> = HashMap()
                m["code"] = 100
                m["msg"] = "视频开始播放"
                callback.apply(Gson().toJson(m))
            }
            override fun onVideoError() {
                val m:HashMap<String,Any> = HashMap()
                m["code"] = -10000
                m["msg"] = "视频播放失败"
                callback.apply(Gson().toJson(m))
            }
            override fun onAdClose() {
                val m:HashMap<String,Any> = HashMap()
                m["code"] = 101
                m["msg"] = "视频关闭"
                callback.apply(Gson().toJson(m))
            }
            override fun onVideoComplete() {
                val m:HashMap<String,Any> = HashMap()
                m["code"] = 102
                m["msg"] = "视频播放完毕"
                callback.apply(Gson().toJson(m))
            }
        }).loadExcitation(open)
    }

    /**
     * 美数 激励视频
     */
    fun msrewardVideoAd(map: HashMap<String, Any>, callback: JBCallback) {
        // Releases the loader from an earlier request before the field is overwritten, so only the
        // newest request's loader stays alive.
        if (rewardVideoLoader!=null) rewardVideoLoader!!.destroy()
        rewardVideoLoader = RewardVideoLoader(activity, "YOUR_MEISHU_REWARD_POS_ID", object : RewardVideoAdListener {
            // The reward is reported with code 102, the same code that means completion in
            // rewardVideoAd, so the page sees one finish code from either path.
            override fun onReward() {
                Log.d("veltelin_ad","onReward: ")
                val m:HashMap<String,Any> = HashMap()
                m["code"] = 102
                m["msg"] = "视频播放完毕"
                callback.apply(Gson().toJson(m))
            }
            override fun onVideoCached() {
            }
            // Exposure counts as playback start. It records the Tracking event and the memberDot
            // request, then replies with code 100.
            override fun onAdExposure() {
                Log.d("veltelin_ad","onAdExposure: ")
                Tracking.setEvent("event_1")
                AllRequest.get().memberDot("watchmotivideo","")
                val m:HashMap<String,Any> = HashMap()
                m["code"] = 100
                m["msg"] = "视频开始播放"
                callback.apply(Gson().toJson(m))
            }
            override fun onAdLoaded(ad: RewardVideoAd?) {
                Log.d("veltelin_ad","onAdLoaded:   "+ad)
                // A null ad ends the flow with no reply and no analytics.
                if (ad==null) return
                // The ad is shown as soon as it loads. The analytics events record the placement
                // id as the type.
                ad.showAd()
                val hmap: HashMap<String, String> = HashMap()
                hmap["userid"] = AllUtlis.getIMEI(App.context!!)
                hmap["type"] = "YOUR_MEISHU_REWARD_POS_ID"
                MobclickAgent.onEvent(activity, "showAwardVideo", hmap)
                val hmapm: HashMap<String, Any> = HashMap()
                hmapm["af_ad_click"] = "YOUR_MEISHU_REWARD_POS_ID"
                AppsFlyerLib.getInstance().trackEvent(activity, "af_ad_click", hmapm)
            }
            override fun onAdClosed() {
                Log.d("veltelin_ad","onAdClosed:   ")
                val m:HashMap<String,Any> = HashMap()
                m["code"] = 101
                m["msg"] = "视频关闭"
                callback.apply(Gson().toJson(m))
            }
            // Load errors reply with code -1 here, not with the SDK's code as in rewardVideoAd.
            override fun onAdError() {
                Log.d("veltelin_ad","onAdError:   ")
                val m:HashMap<String,Any> = HashMap()
                m["code"] = -1
                m["msg"] = "获取视频失败"
                callback.apply(Gson().toJson(m))
            }
        })
        Log.d("veltelin_ad","loadAd:   ")
        rewardVideoLoader!!.loadAd()
    }

    fun withdrawa(value: Int, callback: JBCallback) {
        // A value of 0 means no phone is bound. Any other value goes straight to withdrawal.
        if (Configure.loginData.bindphone==0){
            //未绑定
            binding!!.loadingView.visibility=View.VISIBLE
            // The loading overlay stays visible until openLoginAuth reports the auth page status.
            // The theme must be set before the page opens.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getDialogUiConfig(App.context!!),null)
            OneKeyLoginManager.getInstance().openLoginAuth(true, object : OpenLoginAuthListener {
                override fun getOpenLoginAuthStatus(code: Int, result: String?) {
                    binding!!.loadingView.visibility=View.GONE
                    // Any status other than 1000 from opening the auth page falls back to the
                    // page's bindPhoneView screen, and the callback gets no reply.
                    if (1000!=code) ListenerModule.openUI(activity!!.web!!, "bindPhoneView")
                }
            }, object : OneKeyLoginListener {
                override fun getOneKeyLoginStatus(code: Int, result: String?) {
                    // Only status 1000 carries a login token in result. Other statuses are ignored
                    // here, so the callback gets no reply.
                    if (code== 1000) {
                        // The auth page is closed before the binding request starts.
                        OneKeyLoginManager.getInstance().finishAuthActivity()
                        // result is parsed as Login.Json, and its token is passed to the phone-binding
                        // request.
                        AllRequest.get().phonesy(Gson().fromJson(result, Login.Json::class.java).token,
                            PhonesyCall(object : RequestCall<Phonesy.Response>() {
                                override fun onNext(v: Phonesy.Response) {
                                    // A nonzero binding code sends the page to bindPhoneView
                                    // without replying. Code 0 withdraws with the same value and
                                    // callback.
                                    if (v.code != 0){
                                        //绑定失败
                                        ListenerModule.openUI(activity!!.web!!, "bindPhoneView")
                                    }else{
                                        //绑定成功  提现
                                        withd(value,callback)
                                    }
                                }
                                // A failed binding request uses the same bindPhoneView fallback,
                                // with no reply to the callback.
                                override fun onError(t: Throwable) {
                                    ListenerModule.openUI(activity!!.web!!, "bindPhoneView")
                                }
                            }))
                    }
                }
            })
        }else{
            //已经绑定 提现
            withd(value,callback)
        }
    }

    fun withd(value: Int, callback: JBCallback){
        // A successful withdrawal response is forwarded to the page unchanged as JSON.
        AllRequest.get().tixian(value,object : RequestCall<Tixian.Response>() {
            override fun onNext(v: Tixian.Response) {
                callback.apply(Gson().toJson(v))
            }

            override fun onError(t: Throwable) {
                // On failure, a Tixian.Response with code -1 is built so the page gets the same
                // JSON shape as on success.
                val d=Tixian.Response()
                d.code=-1
                // If the throwable has no message, toString turns the null into the text "null".
                d.msg=t.message.toString()
                callback.apply(Gson().toJson(d))
            }
        })
    }
}
