/*
 * Starts third-party analytics, attribution, push, share and one-tap login SDKs for an
 * Application, using keys held in Configure and EntyData. Callers reach the single instance
 * through get() and then call initUm or initSdk. initSdk does not invoke initAppsFlyerLib, so that
 * must be called separately. initSdk tests each key with isNullString or a positive-number check
 * and starts only the matching SDK, handing work to initPush, initDotSdk, initTurboAgent and
 * initSy.
 */
package com.evrenix.statistic.foreign

import android.app.Application
import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.config.sdkdemo.configure.Configure
import com.kwai.monitor.log.OAIDProxy
import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig
import com.evrenix.statistic.EntyData
import com.reyun.tracking.sdk.Tracking
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaConfigBuilder
import com.umeng.analytics.game.UMGameAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.socialize.PlatformConfig
import java.util.HashMap

class StatisCall private constructor() {

    //单例
    companion object {

        /**
         * Lazily created by getInstance and stays null until the first get() call.
         */
        private var instance: StatisCall? = null

        private fun setInstance(call: StatisCall) {
            instance = call
        }

        private fun getInstance(): StatisCall? {
            if (instance == null) {
                instance = StatisCall()
            }
            return instance
        }


        /**
         * Synchronized on the companion, so concurrent first calls create one instance. The !!
         * cannot fail because getInstance assigns the instance before returning it.
         */
        @Synchronized
        fun get(): StatisCall {
            return getInstance()!!
        }
    }


    /**
     * Initialises Umeng with the fixed EntyData keys and the Configure channel, sets WeChat
     * sharing keys from EntyData, then starts the game agent. Unlike initSdk, it never registers
     * push.
     */
    fun initUm(app: Application) {
        //umeng
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(
            app,
            EntyData.umid,
            Configure.channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            EntyData.umengMessageSecret
        )
        UMConfigure.setProcessEvent(true)
        PlatformConfig.setWeixin(EntyData.wxid, EntyData.wxkey)

        UMGameAgent.init(app)

    }

    fun initSdk(app: Application, oaid: String) {

        // Reyun Tracking starts only when Configure.tracking is set, and the literal text "null"
        // also counts as unset.
        if (!isNullString(Configure.tracking)) {
            Tracking.initWithKeyAndChannelId(app, Configure.tracking, Configure.channel)

            Tracking.setDebugMode(true)

        }

        // This Umeng block reads Configure rather than EntyData. initPush runs only after
        // UMConfigure.init in this block, so push is never registered when Configure.umid is
        // unset.
        if (!isNullString(Configure.umid)) {
            //umeng
            UMConfigure.setLogEnabled(true);
            UMConfigure.init(
                app,
                Configure.umid,
                Configure.channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                Configure.umengMessageSecret
            )
            UMConfigure.setProcessEvent(true)
            //友盟推送
            initPush(app)
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")

            UMGameAgent.init(app)

        }

        //字节
        if (Configure.teaAgent > 0) {

            // Reached only when Configure.teaAgent is positive. That number is passed as the aid,
            // the app name is a fixed literal and the channel comes from Configure.
            TeaAgent.setDebug(true);
            TeaAgent.init(
                TeaConfigBuilder.create(app)
                    .setAppName("ilovepopstar")
                    .setChannel(Configure.channel)
                    .setAid(Configure.teaAgent)
                    .createTeaConfig()
            )

        }

        if (!isNullString(Configure.ttAppLog)) {
            //字节埋点
            initDotSdk(app)

        }

        if (!isNullString(Configure.tTurboAgent)) {
            //快手
            initTurboAgent(app, oaid)

        }

        //闪验
        initSy(app)

    }

    //AppsFlyerLib
    fun initAppsFlyerLib(app: Application) {

        // Logs every conversion or attribution key/value pair under one tag. A null map is
        // skipped, and failures are logged as errors with their message.
        val conversionListener: AppsFlyerConversionListener =
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                    conversionData?.let { data ->
                        for (attribute in data.entries) {
                            Log.i(
                                "veltelin_AppsFlyer",
                                "conversion_attribute:  ${attribute.key} = ${attribute.value}"
                            )
                        }
                    }
                }

                override fun onConversionDataFail(errorMessage: String?) {
                    Log.e(
                        "veltelin_AppsFlyer",
                        "error onAttributionFailure :  ${errorMessage}"
                    )
                }

                override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
                    attributionData?.let { data ->
                        for (attribute in data) {
                            Log.d(
                                "veltelin_AppsFlyer",
                                "onAppOpen_attribute: ${attribute.key} = ${attribute.value}"
                            )

                        }
                    }

                }

                override fun onAttributionFailure(errorMessage: String?) {
                    Log.e(
                        "veltelin_AppsFlyer",
                        "error onAttributionFailure :  ${errorMessage}"
                    )
                }
            }

        // init runs before startTracking. Configure.AppsFlyerDevKey is used here without the
        // isNullString check that the other SDKs get.
        AppsFlyerLib.getInstance()
            .init(Configure.AppsFlyerDevKey, conversionListener, app.applicationContext)
        AppsFlyerLib.getInstance().startTracking(app)

    }

    fun initDotSdk(context: Context) {
        // initSdk calls this only when ttAppLog is set, but a direct call skips that check.
        val config = InitConfig(Configure.ttAppLog, Configure.channel)
        // 是否为国内的Log数据上报渠道
        config.setUriConfig(0)
        // 是否在控制台输出Log，正式上线前要配置为false
        AppLog.setEnableLog(false);

        config.setEnablePlay(true)

        AppLog.init(context, config);

        //手动加一个等级 或者 更新等级
        val headerInfo: MutableMap<String, Any> = HashMap()
        // These header values are constants, level 8 and gender "female". They are set after
        // AppLog.init and not taken from any user state.
        headerInfo["level"] = 8
        headerInfo["gender"] = "female"
        AppLog.setHeaderInfo(headerInfo)

    }

    /**
     * Treats null, empty and the literal text "null" alike: null, "" and "null" give true, while
     * "abc" and a blank " " give false.
     */
    fun isNullString(str: String?): Boolean {
        return str == null || str.isEmpty() || "null" == str
    }

    fun initTurboAgent(context: Context, oaid: String) {
        // The flag is set before TurboAgent.init is called, so it records that this method ran,
        // not that init succeeded.
        Configure.turboAgent = true
        TurboAgent.init(
            TurboConfig.TurboConfigBuilder
                .create(context)
                .setAppId(Configure.tTurboAgent)
                .setAppName(Configure.kuai_app_name)
                .setAppChannel(Configure.channel)
                .setOAIDProxy(object : OAIDProxy {
                    // Returns the oaid captured from initSdk, so TurboAgent always sees the value
                    // fixed at setup time.
                    override fun getOAID(): String {
                        return oaid
                    }
                })
                .setEnableDebug(true)
                .build()
        )
    }

    fun initPush(context: Context) {
        val mPushAgent: PushAgent = PushAgent.getInstance(context)
        // Both callbacks are empty, so the device token and the failure strings are discarded.
        mPushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
            }

            override fun onFailure(s: String, s1: String) {
            }
        })

    }

    private fun initSy(context: Context) {
        // Returns without initialising when no Shanyan id is set, which lets initSdk call this
        // unconditionally.
        if (isNullString(Configure.shanyanSdkId)) {
            return
        }
        OneKeyLoginManager.getInstance().init(
            context,
            Configure.shanyanSdkId,
            object : InitListener {
                override fun getInitStatus(code: Int, result: String?) {
                    //sdk初始化完成之后再调用预取号方法
                    if (code == 1022) {
                        // The pre-fetch runs only when init reports code 1022. Other codes skip
                        // it, and the pre-fetch callback ignores its result.
                        OneKeyLoginManager.getInstance()
                            .getPhoneInfo(object : GetPhoneInfoListener {
                                override fun getPhoneInfoStatus(
                                    code: Int,
                                    result: String?
                                ) {
                                }
                            })
                    }
                }
            })
    }
}
