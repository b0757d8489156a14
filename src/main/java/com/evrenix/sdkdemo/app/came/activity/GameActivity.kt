/*
 * Loads and shows ads from the TTAdSdk library inside a data-bound game screen, for three formats:
 * reward video, interstitial express and native banner. initData creates the shared mTTAdNative
 * loader, wires the buttons and starts a reward video load. Load callbacks store their result in
 * fields that later code reads: mttRewardVideoAd is read by the reward button, and mTTAd by the
 * interstitial render callback. The native banner path inflates item_native_ad into adContainer,
 * and setAdData then fills that view and registers it for clicks. Every loader dereferences
 * mTTAdNative with !!, so initData must run before any of them.
 */
package com.evrenix.sdkdemo.app.came.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.evrenix.sdkdemo.app.came.model.GameViewModel
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.GameBinding
import com.veltelin.mvvm.base.BaseActivity

import java.util.ArrayList

/**
 * Supplies R.layout.activity_game and BR.vm to BaseActivity through the overrides below, and does
 * its setup in initData.
 */
class GameActivity : BaseActivity<GameBinding, GameViewModel>() {

    /**
     * Null means no reward video is ready. onRewardVideoAdLoad sets it, and the reward button
     * click shows it and then clears it, so each loaded ad is shown at most once from that button.
     */
    var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Assigned only in initData. Each loader uses it with !!, so a call before initData throws
     * NullPointerException.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Set to true by the first onDownloadActive callback of an interstitial download ad.
     */
    private var mHasShowDownloadActive = false
    /**
     * The render callback in bindAdListener reads this field rather than the ad it was bound to,
     * so the field must be assigned before render() is called, as loadInterstitialAd does.
     */
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Lets the anonymous listener objects pass the activity as a Context, because inside them this
     * refers to the listener.
     */
    var self = this

    /**
     * 设置广告的不喜欢
     *
     * @param ad  广告
     * @param view dislike按钮
     */
    private fun bindDislikeAction(ad: TTNativeAd, view: View) {
        // When this returns null, no dislike callback is set, but the click listener below is
        // still installed with a null dialog.
        val dislikeDialog = ad.getDislikeDialog(this)
        if (dislikeDialog != null) {
            dislikeDialog.setDislikeInteractionCallback(
                    object : TTAdDislike.DislikeInteractionCallback {
                        override fun onSelected(
                                position: Int,
                                value: String
                        ) {
                            // Choosing a dislike reason removes everything in binding.adContainer,
                            // not only this ad's view.
                            binding.adContainer.removeAllViews()
                            //用户选择不喜欢原因后，移除广告展示
                        }

                        override fun onCancel() {}
                    })
        }
        // Tapping the close view opens the SDK's dislike dialog. With a null dialog the tap does
        // nothing.
        view.setOnClickListener(DislikeClickListener(dislikeDialog))
    }

    /**
     * A nested rather than inner class, so it keeps no reference to the activity, only to the
     * dialog.
     */
    private class DislikeClickListener(private val mDislikeDialog: TTAdDislike?) :
            View.OnClickListener {
        override fun onClick(v: View) {
            if (mDislikeDialog != null) {
                mDislikeDialog.showDislikeDialog()
            }
        }
    }

    /**
     * 设置广告图片，图标，描述等内容
     */
    private fun setAdData(adView: View, ad: TTNativeAd) {
        //标题
        val titleTextView = adView.findViewById<TextView>(R.id.tt_title)
        //辅助文字
        val descriptionTextView = adView.findViewById<TextView>(R.id.tt_description)
        //关闭按钮
        val dislike = adView.findViewById<ImageView>(R.id.iv_close_native)
        //处理Dislike
        bindDislikeAction(ad, dislike)

        titleTextView.text = ad.title
        descriptionTextView.text = ad.description

        //大图模式
        val mImageView = adView.findViewById<ImageView>(R.id.iv_native_image)
        // Only the first entry of imageList is used as the large image. If the list is null or
        // empty, or the first image is null or invalid, the ImageView keeps whatever the layout
        // gave it.
        if (ad.imageList != null && !ad.imageList.isEmpty()) {
            val image = ad.imageList[0]
            if (image != null && image.isValid) {
                // Glide.with(this) ties the image request to this activity's lifecycle.
                Glide.with(this).load(image.imageUrl).into(mImageView)
            }
        }
        //Icon
        val image = ad.icon
        if (image != null && image.isValid) {
            val adLogo = adView.findViewById<ImageView>(R.id.iv_native_icon)
            Glide.with(this).load(image.imageUrl).into(adLogo)
        }
        //可根据广告类型为形成按钮并作出不同响应
        val button: Button
        button = adView.findViewById(R.id.btn_native_creative)
        // Picks the button's visibility and text from the ad's interaction type. A download ad
        // keeps the layout's button text, a browser or landing-page ad shows "查看详情", and a dial ad
        // shows "立即拨打". Any other type hides the button and shows a toast.
        when (ad.interactionType) {
            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> {
                // Gives the SDK this activity to start the app download from.
                ad.setActivityForDownloadApp(this)

                button.visibility = View.VISIBLE
            }
            TTAdConstant.INTERACTION_TYPE_BROWSER, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE -> {
                button.visibility = View.VISIBLE
                button.text = "查看详情"
            }
            TTAdConstant.INTERACTION_TYPE_DIAL -> {
                button.visibility = View.VISIBLE
                button.text = "立即拨打"
            }
            else -> {
                button.visibility = View.GONE
                Toast.makeText(self, "交互类型异常", Toast.LENGTH_SHORT).show()
            }
        }
        //可以被点击的view
        val clickViewList = ArrayList<View>()
        // The whole ad view counts as a normal click target, while the button is the creative
        // target that triggers download or dialing.
        clickViewList.add(adView)
        //触发创意广告的view（点击下载或拨打电话）
        val creativeViewList = ArrayList<View>()
        creativeViewList.add(button)
        // The cast to ViewGroup throws ClassCastException if the root of item_native_ad is not a
        // ViewGroup. The close view is passed too, as the ad's dislike view.
        ad.registerViewForInteraction(
                adView as ViewGroup,
                clickViewList,
                creativeViewList,
                dislike,
                object : TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(
                            view: View,
                            ad: TTNativeAd?
                    ) {
                        // The SDK may pass a null ad. In that case the click is not announced.
                        if (ad != null) {
                            Toast.makeText(
                                    self, "广告" + ad.title + "被点击",
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onAdCreativeClick(
                            view: View,
                            ad: TTNativeAd?
                    ) {
                        if (ad != null) {
                            Toast.makeText(
                                    self, "广告" + ad.title + "被创意按钮被点击",
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onAdShow(ad: TTNativeAd?) {
                        if (ad != null) {
                            Toast.makeText(self, "广告" + ad.title + "展示", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    private fun loadNativeBannerAd() {
        // Asks for one banner-type native ad, with a preferred image size of 600 by 257 pixels.
        val adSlot = AdSlot.Builder()
                .setCodeId("NATIVE_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build()
        // Throws if initData has not yet created the loader.
        mTTAdNative!!.loadNativeAd(
                adSlot,
                object : TTAdNative.NativeAdListener {
                    override fun onError(
                            code: Int,
                            message: String
                    ) {
                        Toast.makeText(self, message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onNativeAdLoad(ads: List<TTNativeAd>) {
                        // An empty list or a null first element shows nothing.
                        if (ads.firstOrNull() == null) {
                            return
                        }
                        // Passing the container with attachToRoot false lets the inflated view
                        // take layout parameters from adContainer without being attached, so the
                        // code below can add it explicitly.
                        val expressView = LayoutInflater.from(self)
                                .inflate(R.layout.item_native_ad, binding.adContainer, false) //inflate出模板
                        if (expressView == null) {
                            return
                        }
                        // Clearing first keeps at most one banner in the container, even if loads
                        // are repeated.
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(expressView) //将模板加入到布局中
                        // ads[0] is known to be non-null here because of the firstOrNull check
                        // above.
                        setAdData(expressView, ads[0]) //将数据设置到View里
                    }
                })
    }

    /**
     * Sets the interaction listener first. A download listener is added only when the ad's
     * interaction type is INTERACTION_TYPE_DOWNLOAD.
     */
    fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(
                    view: View,
                    type: Int
            ) {
            }

            override fun onAdDismiss() {}

            override fun onAdShow(view: View, type: Int) {
            }

            // A failed render does nothing, so no interstitial appears and mTTAd keeps the ad that
            // failed.
            override fun onRenderFail(
                    view: View,
                    msg: String,
                    code: Int
            ) {
            }

            // Shows whatever mTTAd holds at this moment as an interstitial over this activity.
            override fun onRenderSuccess(
                    view: View,
                    width: Float,
                    height: Float
            ) {
                //模板广告在渲染成功后调用
                 mTTAd!!.showInteractionExpressAd(self)
            }
        })

        //是否为下载广告，是：绑定APP下载监听
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        // Of these download callbacks, only onDownloadActive does anything: it sets
        // mHasShowDownloadActive.
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(
                    totalBytes: Long, currBytes: Long, fileName: String,
                    appName: String
            ) {
                // Once the flag is true, later progress callbacks leave it alone.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(
                    totalBytes: Long, currBytes: Long, fileName: String,
                    appName: String
            ) {
            }

            override fun onDownloadFailed(
                    totalBytes: Long, currBytes: Long, fileName: String,
                    appName: String
            ) {
            }

            override fun onDownloadFinished(
                    totalBytes: Long, fileName: String,
                    appName: String
            ) {
            }

            override fun onInstalled(
                    fileName: String,
                    appName: String
            ) {
            }
        })
    }


    override fun initVariableId(): Int {
        return BR.vm
    }

    /**
     * The layout id that BaseActivity receives for this screen.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game
    }


    /**
     * init逻辑处理
     */
    override fun initData() {
        // Calls the parent first, before this screen's own setup.
        super.initData()
        /** 绑定databinding  */
        model.setData(this, binding)

        // The native loader is built from the application context, so it does not hold this
        // activity. It must exist before loadRewardVideoAd, loadInterstitialAd or
        // loadNativeBannerAd run, because each uses mTTAdNative!!.
        TTAdSdk.getAdManager().also { ttAdManager: TTAdManager ->
            mTTAdNative = ttAdManager.createAdNative(applicationContext)
            //申请部分权限
            ttAdManager.requestPermissionIfNecessary(this)
        }

        // The first tap usually finds an ad from the preload in initData. If none is ready, the
        // tap starts a new load and asks the user to load first, so a later tap can show the
        // result. Example: a tap before onRewardVideoAdLoad shows the toast; a tap after it shows
        // the ad.
        binding.rewardVideoButton.setOnClickListener {
            if (mttRewardVideoAd != null) {
                // Shows the ad in the custom scene with the scene name "scenes_test".
                mttRewardVideoAd!!.showRewardVideoAd(
                        self, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test"
                )
                // Clearing the field keeps the same ad object from being shown twice; the next tap
                // starts a new load.
                mttRewardVideoAd = null
            } else {
                loadRewardVideoAd()
                Toast.makeText(self, "请先加载广告", Toast.LENGTH_SHORT).show()
            }
        }
        // Each tap requests a new interstitial. Nothing is reused or cached between taps.
        binding.interstitialAdButton.setOnClickListener {
            loadInterstitialAd()
        }

        binding.nativeAdButton.setOnClickListener { }
        // Starts loading a reward video right away, so the first tap on binding.rewardVideoButton
        // can usually show one.
        loadRewardVideoAd()
    }

    /**
     * 激励视频广告模块
     */
    fun loadRewardVideoAd() {
        // Logs the SDK version at error level under the tag "sdkdemo" on every load.
        TTAdSdk.getAdManager().also {
            Log.e("sdkdemo", it.sdkVersion)
        }
        // Requests a horizontal video with a reward of 1 "金币" for the given user id. The media
        // extra string is passed along with the request.
        val adSlot = AdSlot.Builder()
                .setCodeId("REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(TTAdConstant.HORIZONTAL) //期望视频的播放方向
                .setMediaExtra("media_extra") //用户透传的信息
                .build()
        //请求广告
        mTTAdNative!!.loadRewardVideoAd(
                adSlot,
                object : TTAdNative.RewardVideoAdListener {
                    override fun onError(
                            code: Int,
                            message: String
                    ) {
                        // A failed load leaves mttRewardVideoAd unchanged, so an earlier unshown
                        // ad can still be shown.
                        Toast.makeText(self, message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        Toast.makeText(self, "rewardVideoAd loaded", Toast.LENGTH_SHORT).show()
                        // The stored ad is what the binding.rewardVideoButton click handler shows.
                        // A later load replaces it even if the earlier one was never shown.
                        mttRewardVideoAd = ad
                        // Every listener callback only shows a toast. Nothing in the callbacks
                        // changes app state.
                        mttRewardVideoAd!!.setRewardAdInteractionListener(object :
                                TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                                Toast.makeText(
                                        self,
                                        "rewardVideoAd show",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onAdVideoBarClick() {
                                Toast.makeText(
                                        self,
                                        "rewardVideoAd bar click",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onAdClose() {
                                Toast.makeText(
                                        self,
                                        "rewardVideoAd close",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onVideoComplete() {
                                Toast.makeText(
                                        self,
                                        "rewardVideoAd complete",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onVideoError() {}
                            // The reward values are only displayed. No reward is granted or stored
                            // here.
                            override fun onRewardVerify(
                                    rewardVerify: Boolean,
                                    rewardAmount: Int,
                                    rewardName: String
                            ) {
                                Toast.makeText(
                                        self,
                                        "verify:" + rewardVerify + " amount:" + rewardAmount +
                                                " name:" + rewardName,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onSkippedVideo() {}
                        })

                        // Every download callback for the reward video is empty.
                        mttRewardVideoAd!!.setDownloadListener(object : TTAppDownloadListener {
                            override fun onIdle() {}
                            override fun onDownloadActive(
                                    totalBytes: Long,
                                    currBytes: Long,
                                    fileName: String,
                                    appName: String
                            ) {
                            }

                            override fun onDownloadPaused(
                                    totalBytes: Long,
                                    currBytes: Long,
                                    fileName: String,
                                    appName: String
                            ) {
                            }

                            override fun onDownloadFailed(
                                    totalBytes: Long,
                                    currBytes: Long,
                                    fileName: String,
                                    appName: String
                            ) {
                            }

                            override fun onInstalled(
                                    fileName: String,
                                    appName: String
                            ) {
                            }

                            override fun onDownloadFinished(
                                    totalBytes: Long,
                                    fileName: String,
                                    appName: String
                            ) {
                            }
                        })
                    }

                    // This callback comes separately from onRewardVideoAdLoad, and it only shows a
                    // toast. The ad is already stored by then.
                    override fun onRewardVideoCached() {
                        Toast.makeText(self, "rewardVideoAd video cached", Toast.LENGTH_SHORT).show()
                    }
                }
        )
    }

    /**
     * 模板广告模块(插屏广告)
     */
    fun loadInterstitialAd() {
        //创建插屏广告请求参数AdSlot
        val adSlot1 = AdSlot.Builder()
                .setCodeId("INTERACTION_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build()

        //请求广告
        mTTAdNative!!.loadInteractionExpressAd(
                adSlot1,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(
                            code: Int,
                            message: String) {
                        Toast.makeText(self, message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                        // A null or empty result returns early and leaves mTTAd holding the
                        // previous ad.
                        if (ads == null || ads.size == 0) {
                            return
                        }
                        // Stored before binding and rendering, because onRenderSuccess reads the
                        // field.
                        mTTAd = ads[0]
                        //设置广告交互监听回调
                        bindAdListener(mTTAd!!)
                        // Rendering reports back through the listener. The ad is shown only from
                        // onRenderSuccess, not here.
                        mTTAd!!.render() //调用render开始渲染广告
                    }
                }
        )
    }
}
