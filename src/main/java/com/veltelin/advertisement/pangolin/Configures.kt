/*
 * Sets up the bytedance ad SDK through a lazily created singleton. initSdk skips setup when
 * Configure.pangolin is null, empty or the text "null". Otherwise doInit builds a config from
 * Configure values and starts the SDK, with sInit recording that it started. getManager returns
 * the SDK's manager only after that and throws otherwise, so initSdk must run first.
 */
package com.veltelin.advertisement.pangolin

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.config.sdkdemo.configure.Configure

/**
 * 穿山甲
 */
class Configures private constructor() {

    companion object {

        private var instance: Configures? = null
            private set(configures) {
                field = configures
            }
            get() {
                if (field == null) {
                    field = Configures()
                }
                return field
            }

        private var sInit = false

        /**
         * Synchronized so that the first lazy creation in the instance getter cannot run on two
         * threads at once.
         */
        @Synchronized
        fun get(): Configures {
            return instance!!
        }
    }

    /**
     * A plain Throwable is thrown, so callers that catch only Exception will not catch it.
     */
    fun getManager(): TTAdManager {
        if (sInit) {
            return TTAdSdk.getAdManager()
        } else {
            throw Throwable("TTAdSdk is not init, please check.")
        }
    }

    /**
     * 初始化SDK
     */
    fun initSdk(context: Context) {
        if (isNullString(Configure.pangolin)){
            return
        }
        doInit(context)
    }

    private fun doInit(context: Context) {
        if (!sInit) {
            // Only ClassNotFoundException is caught. Any other error thrown by init propagates and
            // leaves sInit false.
            try {
                TTAdSdk.init(context, buildConfig(context))
                // Set only once init went through, so a failed init is tried again.
                sInit = true
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun buildConfig(context: Context): TTAdConfig {
        // This flag is set while the config is built, before TTAdSdk.init runs, so it stays true
        // even if init then fails.
        Configure.pangolinSDk = true
        return TTAdConfig.Builder()
                .appId(Configure.pangolin)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(Configure.app_name)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //开启调试日志
                //允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false) //是否支持多进程
                .customController(object : TTCustomController() {
                    override fun isCanUseLocation(): Boolean {
                        return false
                    }
                }) //禁止使用定位
                .build()
    }

    /**
     * Returns true for null, for an empty string, or for the literal text "null"; for example
     * "abc" gives false.
     */
    fun isNullString(str: String?): Boolean = str.isNullOrEmpty() || "null" == str

}
