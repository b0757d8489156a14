/*
 * Launch screen that decides where the app goes next. initParam records whether this is a repeat
 * launch, refreshes a saved login when one exists, and then starts a handler loop that waits until
 * Configure.gameUrl is set. Once the url exists, repeat launches load a full-screen splash ad
 * through getSp and reach openView when the ad closes or fails; other launches go to openView at
 * once. openView sends users with uid 0 to WxLoginActivity and then always finishes this screen.
 */
package com.evrenix.sdkdemo.app.home.activity

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.appsflyer.AppsFlyerLib
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.home.model.SplashViewModel
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.statistic.foreign.StatisCall
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivitySplashBinding
import com.veltelin.advertisement.base.ADBase
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.ForeignCallback
import com.veltelin.mvvm.base.BaseActivity

/**
 *(启动页)
 **/
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(){

    var mHandler: Handler? = null
    var self : SplashActivity = this
    var isnew = 0
    var runnable:Runnable? =null



    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Window features must be requested before the window gets any content, so this is done in
        // the step that only chooses the layout id.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        var decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        Logger.d("JsBridge :::::: SplashActivity ::::    "+System.currentTimeMillis())
        return R.layout.activity_splash
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
    }


    override fun initParam() {
        super.initParam()
        // The stored value is read first and the key is then set to 1, so this launch sees the old
        // value and every later launch sees 1.
        isnew = RxSPTool.getInt(this, "isNew")
        RxSPTool.putInt(this, "isNew", 1)

        // A no-argument Handler uses the calling thread's looper, so the polling runnable runs on
        // that thread.
        mHandler = Handler()

        // Poll every second until the game url is configured
        runnable = Runnable {
            if (AllUtlis.isNullString(Configure.gameUrl)) {
                mHandler!!.postDelayed(runnable!!, 1000)
            } else {
                // Drops any still-queued copy of the loop before leaving it, so no further checks
                // run.
                mHandler!!.removeCallbacks(runnable!!)
                if (isnew == 1) {
                    getSp()
                } else {
                    // openView starts an activity, so it is forced onto the UI thread.
                    runOnUiThread { openView() }
                }

            }
        }

        //重复登录
        if (!AllUtlis.isNullString(RxSPTool.getString(App.context, "openid")) && !AllUtlis.isNullString(RxSPTool.getString(
                App.context,
                "access_token"
            ))
        ) {
            // A saved openid and access_token trigger a login call; success and error both start
            // the wait loop, so a failed login does not hold up the launch.
            AllRequest.get().login(object : RequestCall<Login.Response>(){
                override fun onNext(v: Login.Response) {
                    mHandler!!.post(runnable!!)
                }

                override fun onError(t: Throwable) {
                    mHandler!!.post(runnable!!)
                }
            })
        }else{
            mHandler!!.post(runnable!!)
        }

        //appsflyer的事件初始化
        if (AllUtlis.isNullString(Configure.AppsFlyerDevKey)) {
            StatisCall.get().initAppsFlyerLib(App.context!!)
        }
        AppsFlyerLib.getInstance().setImeiData(AllUtlis.getIMEI(App.context!!))//IMEI
        AppsFlyerLib.getInstance().setAndroidIdData(AllUtlis.getAndroidId(App.context!!))
    }

    fun getSp() {
        val outMetrics = Point()
        // getRealSize gives the full display size including the system bar areas, which matches
        // the immersive full-screen window.
        windowManager.defaultDisplay.getRealSize(outMetrics)

        val open = AdaveOpen()
        open.activity = this
        open.viewHight = outMetrics.y
        open.viewWith = outMetrics.x
        open.ad_name = Configure.splash

        ADBase(this, object : ForeignCallback() {
            override fun onClose(data: AdaveData) {
                // The isFinishing check keeps the next screen from being started by an activity
                // that is already closing.
                if (!isFinishing) {
                    openView()
                }
            }

            override fun show(data: AdaveData) {
                data.openAd.show(binding.view, self)
            }

            override fun onError(code: Int, message: String) {
                Logger.d("splash   code :   "+code+"    message :   "+message)
                if (!isFinishing) {
                    openView()
                }
            }


        })
            .loadSplash(open);

    }


    fun openView() {
        if (Configure.loginData.uid == 0) {
            startActivity(WxLoginActivity::class.java)
        }

        finish()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The wait for the game url ends with the screen.
        runnable?.let { mHandler?.removeCallbacks(it) }
    }


}
