/*
 * Sets up the app's third-party SDKs at process start and keeps a few process-wide values in the
 * companion object. attachBaseContext runs first: it initializes JLibrary, copies the manifest
 * "channel" meta-data into Configure, and starts a thread that registers the JS bridge modules.
 * onCreate then stores the application in context and starts push for every process. Only the main
 * process goes on to set up statistics, the device-id lookup, the app manager, logging, the ad
 * SDK, an activity timer kept in shared preferences, and X5. MiitHelper writes isSupportOaid, and
 * the appIdsUpdater callback writes oaid.
 */
package com.evrenix.sdkdemo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.apkfuns.jsbridge.JsBridgeConfig
import com.apkfuns.jsbridge.module.JsModule
import com.bun.miitmdid.core.JLibrary
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.meishu.sdk.core.AdSdk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.webUtils.BridgeStitc
import com.evrenix.sdkdemo.webUtils.ListenerModule
import com.evrenix.statistic.foreign.StatisCall
import com.tencent.smtt.sdk.QbSdk
import com.veltelin.mvvm.base.AppManager

class App : Application()  {
    companion object {
        /**
         * Null until onCreate assigns it, so code that runs during attachBaseContext cannot use
         * it.
         */
        var context: Application? = null

        /**
         * Set by MiitHelper.getDeviceIds from the SDK's return code; it stays false for codes that
         * are not checked there.
         */
        var isSupportOaid = false
        /**
         * Stays empty until appIdsUpdater receives an OAID; if the SDK never supplies one, it
         * stays empty.
         */
        var oaid = ""
    }
    /**
     * Handed to MiitHelper, which calls it from OnSupport with the OAID read from the supplier.
     */
    private val appIdsUpdater: MiitHelper.AppIdsUpdater = object : MiitHelper.AppIdsUpdater{
        override fun OnIdsAvalid(ids: String) {
            oaid = ids
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Log.d("veltelin_app   0", "" + System.currentTimeMillis())
        JLibrary.InitEntry(base)
        val applicationInfo =
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // If the manifest has no "channel" entry, getString returns null, channel!! throws, and
        // startup fails.
        val channel = applicationInfo.metaData.getString("channel")
        Configure.setChannel(channel!!)
        // Runs off the main thread, so the bridge setup can still be in progress when onCreate
        // starts.
        Thread { initSdk(BridgeStitc::class.java, ListenerModule::class.java) }.start()
    }
    override fun onCreate() {
        super.onCreate()
        Log.d("veltelin_app    1", "" + System.currentTimeMillis())
        // This must be assigned before initMainT, which dereferences context with !!.
        context = this
        initMainT()
        // Runs in every process of the app, unlike the setup inside initMainT.
        StatisCall.get().initPush(this)
    }

    private fun initMainT() {
        val currProcName = AllUtlis.getProcessName(context!!)
        // Any other process of this app returns here and skips the rest of the setup.
        if (currProcName != "com.evrenix.szllx") {
            //非当前进程
            return
        }

        StatisCall.get().initUm(this)
        val miitHelper = MiitHelper(appIdsUpdater)
        // isSupportOaid is set during this call, while oaid can arrive later through
        // appIdsUpdater.
        miitHelper.getDeviceIds(applicationContext)
        //初始化框架
        AppManager.getAppManager().init(this)
        initS()

        AdSdk.init(context, "101933", false)
        AdSdk.setDebug(true)


        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                // The "Duration" key holds a start timestamp, not a length; it is written only
                // while no positive value is stored, so later resumes keep the earliest time.
                var startTime = RxSPTool.getLong(context, "Duration")
                if (startTime <= 0) {
                    startTime = System.currentTimeMillis()
                    RxSPTool.putLong(context, "Duration", startTime)
                }

            }

            override fun onActivityPaused(activity: Activity) {
                var startTime = RxSPTool.getLong(context, "Duration")
                if (startTime <= 0) {
                    startTime = System.currentTimeMillis()
                    RxSPTool.putLong(context, "Duration", startTime)
                }
                // For example, a start of 1000 and a pause at 61000 give 60000 ms, which
                // overwrites "Employ" on each pause.
                val Duration = System.currentTimeMillis() - startTime
                if (Duration > 0) {
                    RxSPTool.putLong(context, "Employ", Duration)
                }
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
        // The callback only logs whether the X5 core ended up in use.
        QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Core: Boolean) { //x5内核初始化完成回调
                Log.e("veltelin", "X5::::::::::::: $isX5Core")
            }

            override fun onCoreInitFinished() {
            }
        }) //x5内核异步预初始化

    }

    //初始化
    private fun initS() {
        //定制Log打印
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)  // (Optional) Whether to show thread info or not. Default true
            .methodCount(3)         // (Optional) How many method line to show. Default 2
            .methodOffset(2)        // (Optional) Hides internal method calls up to offset. Default 5
            .tag("veltelin")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
            .build()

        //allways true, trust me(自定义，最好每次都打印log)
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // Returning true lets every priority and tag through to logcat.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })
    }

    /**
     * Registers the given classes as default modules under the injected name "MyBridge";
     * attachBaseContext passes BridgeStitc and ListenerModule.
     */
    fun initSdk (vararg modules: Class<out JsModule>){
        JsBridgeConfig.getSetting()
            // 设置注入对象的名字，默认的是JsBridge
            .setProtocol("MyBridge")
            //注册默认注入的js
            .registerDefaultModule(*modules)
            //DEBUG模式，打印日志 默认是True
            .debugMode(true)
    }
}
