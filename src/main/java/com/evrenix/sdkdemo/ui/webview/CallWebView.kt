/*
 * Exposes native features to a page in a BridgeWebView by registering named JS bridge handlers
 * that reply with JSON strings through the CallBackFunction each one receives. Most handlers
 * forward to an AllRequest network call. They serialize either the response or, on failure, a
 * fresh response object with a negative code and the exception text, so the page gets the same
 * code/msg shape either way. Wallet, share and config data live in the companion object, so every
 * CallWebView instance shares them and they outlive one page. wallet() refills walletData and
 * moneyList. initView must run before the page calls any handler.
 */
package com.evrenix.sdkdemo.ui.webview

import android.graphics.Bitmap
import android.widget.ImageView
import com.config.configure.enty.LoginData
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.enty.http.base.Configer
import com.evrenix.sdkdemo.enty.http.gold.Coinlist
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.enty.http.gold.Tixian
import com.evrenix.sdkdemo.enty.http.gold.Wallet
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.produce.Produce1
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.UpdatedApk
import com.reyun.tracking.sdk.Tracking
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.veltelin.advertisement.base.ADBase
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.ForeignCallback
import com.veltelin.mvvm.base.AppManager
import java.io.File

/**
 * Holds only the view it registers on; all cached data is in the companion object.
 */
class CallWebView(var view: BridgeWebView) {
    companion object {
        /**
         * Null until wallet() gets a response; after that the wallet handler answers from it
         * without a request. Every later wallet() response replaces it, including responses with a
         * non-zero code.
         */
        var walletData: Wallet.Response? = null
        /**
         * Money amounts of the withdrawal gears still available, rebuilt by wallet() from each
         * code-0 response that has gears.
         */
        var moneyList = ArrayList<Int>()
        /**
         * Read and written by the requests handler when it picks the sign-in reward; starts as an
         * empty Response.
         */
        var configer: Configer.Response = Configer.Response()
        /**
         * Replaced only by a getShareInvita response with code 0. While its invitcode is set,
         * getShareInvita answers from it. sharWX always passes it to Produce1.
         */
        var shareData: ShareInvita.Response = ShareInvita.Response()
        /**
         * Target of the page's finish call; while null, the finish handler does nothing.
         */
        var call: WebViewCall? = null
        var imag: ImageView? = null
    }

    /**
     *  注册供网页调用的JS方法
     */

    fun initView() {
        // Answers from walletData once it is set. Otherwise it fetches through wallet(), which
        // also caches the result, so only calls made before the first successful response reach
        // the network.
        view.registerHandler("wallet") { data, function ->
            if (walletData == null) {
                wallet(object : RequestCall<Wallet.Response>() {
                    override fun onError(t: Throwable) {
                        // Error reply with code -1 and the exception message, so the page parses
                        // the same shape as a success.
                        val response = Wallet.Response()
                        response.code = -1
                        response.msg = t.message.toString()
                        function.onCallBack(Gson().toJson(response))
                    }

                    override fun onNext(v: Wallet.Response) {
                        function.onCallBack(Gson().toJson(v))
                    }
                })
            } else {
                function.onCallBack(Gson().toJson(walletData))
            }
        }

        // data must be a decimal integer string, otherwise toInt throws before the request is
        // made.
        view.registerHandler("tixian") { data, function ->
            AllRequest.get()
                .tixian(data.toInt(), object : RequestCall<Tixian.Response>() {
                    override fun onNext(v: Tixian.Response) {
                        function.onCallBack(Gson().toJson(v))
                    }

                    override fun onError(t: Throwable) {
                        val response = Tixian.Response()
                        response.code = -1
                        response.msg = t.message.toString()
                        function.onCallBack(Gson().toJson(response))
                    }
                })
        }
        // Fetches the list for the integer in data and relabels entries of typ 1 with the WeChat
        // name before replying.
        view.registerHandler("tixianlst") { data, function ->
            AllRequest.get()
                .tixianlst(data.toInt(), object : RequestCall<Coinlist.Response>() {
                    override fun onNext(v: Coinlist.Response) {
                        // Labels are only applied to code-0 responses; other responses pass
                        // through unchanged.
                        if (v.code == 0) {
                            for (it in v.data) {
                                if (it.typ == 1) {
                                    it.typName = "微信"
                                }
                            }
                        }
                        function.onCallBack(Gson().toJson(v))
                    }

                    override fun onError(t: Throwable) {
                        val response = Tixian.Response()
                        response.code = -1
                        response.msg = t.message.toString()
                        Logger.e("2222" + Gson().toJson(response))
                        function.onCallBack(Gson().toJson(response))
                    }
                })
            // Runs right after the list request starts, not after it finishes. It refreshes
            // walletData and moneyList without sending anything to the page.
            wallet(null)
        }

        // Same labeling as tixianlst, but with no wallet refresh afterwards.
        view.registerHandler("coinlist") { data, function ->
            AllRequest.get()
                .coinlist(data.toInt(), object : RequestCall<Coinlist.Response>() {
                    override fun onNext(v: Coinlist.Response) {
                        if (v.code == 0) {
                            for (it in v.data) {
                                if (it.typ == 1) {
                                    it.typName = "微信"
                                }
                            }
                        }
                        function.onCallBack(Gson().toJson(v))
                        Logger.e(Gson().toJson(v))
                    }

                    override fun onError(t: Throwable) {
                        val response = Coinlist.Response()
                        response.code = -1
                        response.msg = t.message.toString()
                        function.onCallBack(Gson().toJson(response))
                    }
                })
        }

        //只获取绑定
        view.registerHandler("bindWx") { data, function ->
            if (AllUtlis.isNullString(Configure.loginData.openid)) {
                // Reached only when the stored login data has no openid. A successful reply has
                // its data replaced by the current Configure.loginData.
                AllRequest.get().bindWx(object : RequestCall<BindWx.Response>() {
                    override fun onError(t: Throwable) {
                        val response = BindWx.Response()
                        response.code = -1
                        response.msg = t.message.toString()
                        function.onCallBack(Gson().toJson(response))
                    }

                    override fun onNext(v: BindWx.Response) {
                        v.data = Configure.loginData
                        function.onCallBack(Gson().toJson(v))
                    }
                })
            } else {
                // With an openid already stored, replies locally with code 0 and the login data,
                // and no request is made.
                val response = BindWx.Response()
                response.code = 0
                response.data = Configure.loginData
                response.msg = "成功"
                function.onCallBack(Gson().toJson(response))
            }

        }
        // On code 0, stores the current time under the qiandao key in shared preferences. Errors
        // go out as a plain map with code -3, not the -1 the other handlers use.
        view.registerHandler("memberSing") { data, function ->
            AllRequest.get().memberSing(object : RequestCall<MemberSing.Response>() {
                override fun onError(t: Throwable) {
                    val map = HashMap<String, Any>()
                    map["code"] = -3
                    map["msg"] = t.message.toString()
                    Logger.e("memberSing" + Gson().toJson(map))
                    function.onCallBack(Gson().toJson(map))
                }

                override fun onNext(v: MemberSing.Response) {
                    Logger.e("memberSing" + Gson().toJson(v))
                    if (v.code == 0) {
                        RxSPTool.putString(App.context, "qiandao", AllUtlis.getTime())
                    }
                    function.onCallBack(Gson().toJson(v))
                }
            })
        }


        view.registerHandler("myCoin") { data, function ->
            Logger.d("bindWx:     " + System.currentTimeMillis() + "     ")
            // Plain pass-through of the coin request, with the usual code -1 error reply.
            AllRequest.get().mycoin(object : RequestCall<Mycoin.Response>() {
                override fun onNext(v: Mycoin.Response) {
                    function.onCallBack(Gson().toJson(v))
                }

                override fun onError(t: Throwable) {
                    val response = Mycoin.Response()
                    response.code = -1
                    response.msg = t.message.toString()
                    function.onCallBack(Gson().toJson(response))
                }
            })
        }
        //获取配置信息
        view.registerHandler("requests") { data, function ->
            val requests = Requests()
            // Built entirely from in-memory login and config data, so this handler never waits on
            // the network.
            requests.token = Configure.loginData.token
            requests.uid = Configure.loginData.uid
            requests.gameShut = Configure.gameShut
            requests.firstlogin = Configure.loginData.firstlogin
            // Needs at least two reward entries. reward[1] applies once total sign-in days exceed
            // round, otherwise reward[0]. Example: round 7 with alldays 8 picks reward[1], and
            // alldays 7 picks reward[0]. With fewer entries, rewards keeps whatever it held. The
            // choice is written into the shared configer, so it persists.
            if (configer.datasign.reward != null && configer.datasign.reward.size > 1) {
                if (Configure.loginData.signin.alldays > configer.datasign.round) {
                    configer.datasign.rewards =
                        configer.datasign.reward[1]
                } else {
                    configer.datasign.rewards =
                        configer.datasign.reward[0]
                }
            }
            requests.datasign = configer.datasign
            requests.signin = Configure.loginData.signin
            Logger.d("requests:     " + Gson().toJson(requests) + "     ")
            function.onCallBack(Gson().toJson(requests))
        }

        //显示广告信息
        view.registerHandler("showRewardVideo") { data, function ->
            Logger.e("showRewardVideoAd:::::        " + data)
            // Ad request bound to the activity AppManager reports as current; data must be an
            // integer string for type.
            val excitation = AdaveOpen().apply {
                activity = AppManager.getAppManager().currentActivity
                type = data.toInt()
                ad_name = Configure.excitation_name
            }
            // Page replies: a load error sends the ad code with a fixed message, a verified reward
            // sends 200, an unverified one -2, and a playback error -1.
            val callback = object : ForeignCallback() {
                override fun onError(code: Int, msg: String) {
                    val map = HashMap<String, Any>()
                    map["code"] = code
                    map["msg"] = "获取视频失败"
                    function.onCallBack(Gson().toJson(map))
                }

                override fun show(data: AdaveData) {
                    // Only type 0 ad data is shown and reported to analytics with the device id
                    // and ad key; other types get no reply from this callback.
                    if (data.type == 0) {
                        data.openAd.show(null, excitation.activity!!)
                        val map = HashMap<String, String>()
                        map["userid"] = AllUtlis.getIMEI(App.context!!)
                        map["type"] = data.ad_id_key.toString()
                        MobclickAgent.onEvent(excitation.activity, "showAwardVideo", map)
                    }
                }

                override fun onRewardVerify(verified: Boolean, amount: Int, rewardName: String) {
                    val map = HashMap<String, Any>()
                    if (verified) {
                        map["code"] = 200
                        map["msg"] = "视频播放完毕"
                    } else {
                        map["code"] = -2
                        map["msg"] = "奖励发放失败"
                    }
                    function.onCallBack(Gson().toJson(map))
                }

                override fun onVideoError() {
                    val map = HashMap<String, Any>()
                    map["code"] = -1
                    map["msg"] = "视频播放失败"
                    function.onCallBack(Gson().toJson(map))
                }

                // Each time the ad is shown it fires a tracking event and reports the watch to the
                // server, regardless of whether the reward is later verified.
                override fun onAdShow() {
                    Tracking.setEvent("event_1")
                    AllRequest.get().memberDot("watchmotivideo", "")
                }
            }
            // The non-null assertion means this handler throws if AppManager had no current
            // activity when the request was built.
            ADBase(excitation.activity!!, callback).loadExcitation(excitation)
        }

        //安装广告包名
        view.registerHandler("launchApp") { data, function ->
            val map = Gson().fromJson(data, HashMap::class.java) as HashMap<String, String>
            // Saves the requested package name before the install check, so it is stored whether
            // the app is launched or downloaded.
            RxSPTool.putString(App.context, " Updatedpackage", map["package"] as String?)
            // Launches the package if installed. Otherwise downloads from the download URL into
            // AllUtlis.apkFile and starts installation on success. No branch calls function, so
            // the page never gets a reply.
            if (AllUtlis.isInstallApp(
                    AppManager.getAppManager().currentActivity!!,
                    map["package"] as String?
                )
            ) {
                AllUtlis.launchApp(AppManager.getAppManager().currentActivity, map["package"] as String)
            } else {
                //下载
                UpdatedApk.get().download(
                    map["download"] as String,
                    AllUtlis.apkFile,
                    AllUtlis.apkName,
                    object : OnDownloadListener {
                        override fun onDownloading(progress: Int) {
                        }

                        override fun onDownloadStart(data: AppUpdate.Data?) {
                            AllUtlis.showToast("正在下载，请稍后...")
                        }

                        override fun onDownloadSuccess(file: File) {
                            AllUtlis.InstallAPK(AppManager.getAppManager().currentActivity!!, file.path)
                        }

                        override fun onDownloadFailed(e: Exception) {
                            AllUtlis.showToast("下载失败")
                        }
                    },
                    null
                )
            }
        }
        //分享微信
        view.registerHandler("sharWX") { data, function ->
            Produce1(AppManager.getAppManager().currentActivity!!, shareData)
                .call = object : Produce1.Listener {
                    // Produce1 builds the share image from shareData and reports through this
                    // listener. The bitmap is scaled to the width and height it supplies before
                    // wrapping it for sharing.
                    override fun onSuccess(path: String, b: Bitmap, width: Int, height: Int) {
                        val bitmap = Bitmap.createScaledBitmap(b, width, height, true)
                        val umImage =
                            UMImage(AppManager.getAppManager().currentActivity!!, bitmap)
                        var media = SHARE_MEDIA.WEIXIN
                        umImage.compressStyle = UMImage.CompressStyle.SCALE//压缩比例
                        umImage.compressStyle = UMImage.CompressStyle.QUALITY//压缩质量
                        umImage.compressFormat = Bitmap.CompressFormat.PNG//压缩的图片格式
                        // Only data "1" switches the target to WeChat Moments; any other value
                        // keeps WeChat chat.
                        when (data) {
                            "1" -> {//朋友圈
                                media = SHARE_MEDIA.WEIXIN_CIRCLE
                            }
                        }
                        // Result, error and cancel all reply with an empty string through
                        // getUMCall, so the page learns only that sharing ended.
                        ShareAction(AppManager.getAppManager().currentActivity).setPlatform(media)
                            .withText("hello").withMedia(umImage)
                            .setCallback(getUMCall(function))
                            .share()

                    }
                    // Neither this nor onSuccessQR replies, so a failed image build leaves the
                    // page without an answer.
                    override fun onFail() {

                    }

                    override fun onSuccessQR(b: Bitmap) {

                    }

                }
            Logger.d("sharWX！！！！！！ ===   $data")

        }


        //获取分享信息
        view.registerHandler("getShareInvita") { data, function ->
            Logger.d("getShareInvita！！！！！！ ===   $data")
            // Requests only while no invitcode is cached. A code-0 response is cached after the
            // reply is sent, so later calls answer from shareData.
            if (AllUtlis.isNullString(shareData.data.invitcode)) {
                AllRequest.get().shareInvita(object : RequestCall<ShareInvita.Response>() {
                    override fun onError(t: Throwable) {
                        val response = ShareInvita.Response()
                        response.code = -1
                        response.msg = t.message.toString()
                        function.onCallBack(Gson().toJson(response))
                    }

                    override fun onNext(v: ShareInvita.Response) {
                        function.onCallBack(Gson().toJson(v))
                        if (v.code == 0) {
                            shareData = v
                        }
                    }
                })
            } else {
                function.onCallBack(Gson().toJson(shareData))
            }
        }
        //关闭webview
        view.registerHandler("finish") { data, function ->
            call?.finish()
        }
    }

    /**
     * 获取钱包的金币
     */
    fun wallet(data: RequestCall<Wallet.Response>?) {
        // Errors go only to the optional listener and leave walletData unchanged. A null listener
        // just refreshes the cache. The cache is set before the listener's onNext runs.
        AllRequest.get().wallet(object : RequestCall<Wallet.Response>() {
            override fun onError(t: Throwable) {
                data?.onError(t)
            }

            override fun onNext(v: Wallet.Response) {
                if (v.code == 0) {
                    if (v.data?.tixian != null && v.data?.tixian?.gear != null) {
                        // Cleared only when gears exist, so a response without gears keeps the
                        // previous list.
                        moneyList.clear()
                        // Each gear gets its index as id. A gear with a non-zero times limit that
                        // usetime has reached is marked itemType true and onmenty false, and its
                        // money is left out. Other gears add their money. Example: times 2 and
                        // usetime 2 is excluded, while times 0 is always included.
                        for (i in 0 until v.data?.tixian?.gear!!.size) {
                            v.data?.tixian?.gear!![i].id = i
                            if (v.data?.tixian?.gear!![i].times != 0 && v.data?.tixian?.gear!![i].times!! <= v.data?.tixian?.gear!![i].usetime!!) {
                                v.data?.tixian?.gear!![i].itemType = true
                                v.data?.tixian?.gear!![i].onmenty = false
                            } else {
                                moneyList.add(v.data?.tixian?.gear!![i].money)
                            }
                        }
                    }
                    // The data!! assertion requires every code-0 response to carry data; the coin
                    // count is stored as a string.
                    Configure.allCoin = v.data!!.coin.toString()

                }
                // Set for every response that reaches onNext, including ones with a non-zero code.
                walletData = v
                data?.onNext(v)
            }
        })
    }


    /**
     * Every outcome except onStart replies to the page with an empty string; onStart only logs.
     */
    fun getUMCall(function: CallBackFunction): UMShareListener {
        return object : UMShareListener {

            override fun onStart(share_media: SHARE_MEDIA) {
                Logger.d("UMShareListener！！！！！！ ===   $share_media  ")
            }

            override fun onResult(share_media: SHARE_MEDIA) {
                Logger.d("UMShareListener！！！！！！ ===   $share_media")
                function.onCallBack("")
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                Logger.d("UMShareListener！！！！！！ ===   $share_media     $throwable")
                function.onCallBack("")
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                Logger.d("UMShareListener！！！！！！ ===   $share_media")
                function.onCallBack("")
            }
        }
    }


    /**
     * Both methods have empty default bodies, so implementers override only what they need; only
     * finish is called here.
     */
    interface WebViewCall {

        fun finish() {}
        fun hinde() {}
    }


    /**
     * Reply body of the requests handler, serialized by Gson. key is looked up from
     * Configure.appKey by the gameid at the moment each instance is created.
     */
    class Requests : EntyBase() {
        var firstlogin: Int = 0
        var gameShut: Int = 0
        var uid = 0
        var key = Configure.appKey[Configure.gameid]
        var token = ""
        var datasign: Configer.DataSign = Configer.DataSign()
        var signin: LoginData.Sing = LoginData.Sing()
    }

}
