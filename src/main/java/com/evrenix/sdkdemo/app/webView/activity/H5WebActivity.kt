/*
 * Hosts a web view supplied by GameWeb for H5Url.h5Url, shows it full screen, and tells the loaded
 * page which view to open according to H5Connect.openWekey. initParam prepares and fetches the
 * view and registers the progress callback, and initToobar depends on that result: it adds the
 * view to the layout, or leaves when the view is null. The openWekey mapping is sent through
 * ListenerModule on every onResume, and again one second after a full load when H5Url.type is 0.
 * Every exit, including back, goes through finish, which returns to GameWebActivity.
 */
package com.evrenix.sdkdemo.app.webView.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.apkfuns.jsbridge.common.IWebView
import com.appsflyer.AppsFlyerLib
import com.config.configure.enty.H5Url
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.webView.model.H5WebViewModel
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.X5WebView
import com.evrenix.sdkdemo.webUtils.GameWeb
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.sdkdemo.webUtils.ListenerModule
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityH5WebBinding
import com.tencent.smtt.sdk.WebView
import com.veltelin.mvvm.base.BaseActivity

import java.util.Timer
import java.util.TimerTask

class H5WebActivity : BaseActivity<ActivityH5WebBinding, H5WebViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    var web: X5WebView? = null
    /**
     * requestFeature must be called before any content is added to the window, so both window
     * changes happen here, before the layout id is handed back.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        //无标题栏
        window.requestFeature(Window.FEATURE_NO_TITLE)
        //全屏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return R.layout.activity_h5_web
    }

    override fun initParam() {
        super.initParam()
        // getView is asked with the same H5Url.h5Url used for initWebView; a null result is
        // handled in initToobar.
        GameWeb.get().initWebView(this, H5Url.h5Url)
        /**
         * 这个是    view  获取，
         */
        web = GameWeb.get().getView(H5Url.h5Url)
        /**
         * 监听   WebView  加载页面
         */
        GameWeb.call = (object : GameWeb.Call {
            // Only progress 100 with H5Url.type 0 calls setWebType; for example, 100 with type 1,
            // or 80 with type 0, does nothing.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                when (newProgress) {
                    100 -> {
                        when (H5Url.type) {
                            0 -> {
                                setWebType()
                            }
                        }
                    }
                }
            }
        })
        //通知h5 手机页面加载完毕
        ListenerModule.onResume(web as IWebView, "onPause:::::")
        // A page already showing the target address is reloaded, but only when the type is 0.
        if (H5Url.h5UrlShow == H5Url.h5Url && H5Url.type == 0) {
            web!!.reload()
        }
    }

    override fun initToobar() {
        super.initToobar()
        /**
         * 这里需要判断一下
         *    如果   WebView  为null
         */
        if (web != null) {
            binding.view.addView(web)
        } else {
            // finish here goes through the override below, so after the toast the user lands on
            // GameWebActivity.
            AllUtlis.showToast("请先登录")
            finish()
        }
    }

    override fun initData() {
        super.initData()
        model.setData(this, binding)
    }

    override fun onResume() {
        super.onResume()
        val appsFlyerUID: String = AppsFlyerLib.getInstance().getAppsFlyerUID(this)
        Logger.e("AppsFlyer ID  :::::::     $appsFlyerUID")
        /**
         * 页面跳转
         */
        if (H5Connect.openWekey == 0) {
            ListenerModule.openUI(web as IWebView, "drawalView")
        } else if (H5Connect.openWekey == 1) {
            ListenerModule.openUI(web as IWebView, "selfCenterView")
        } else if (H5Connect.openWekey == 2) {
            ListenerModule.openUI(web as IWebView, "signView")
        } else if (H5Connect.openWekey == 3) {
            ListenerModule.openUI(web as IWebView, "shareView")
        } else if (H5Connect.openWekey == 4) {
            ListenerModule.openUI(web as IWebView, "turnView")
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        // Calling finish instead of super sends back presses through the GameWebActivity redirect.
        finish()
    }

    override fun finish() {
        // This goes back to GameWebActivity, the one below or a new one, and closes this screen.
        startActivity(Intent(this, GameWebActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        super.finish()
    }

    /**
     * Repeats the onResume mapping after a one-second delay. Timer runs its task on a background
     * thread, hence runOnUiThread before the web view is touched.
     */
    fun setWebType() {
        /**
         * 这里延迟1秒
         */
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // one run: the timer's thread ends with it
                timer.cancel()
                runOnUiThread {
                    if (H5Connect.openWekey == 0) {
                        ListenerModule.openUI(web as IWebView, "drawalView")
                    } else if (H5Connect.openWekey == 1) {
                        ListenerModule.openUI(web as IWebView, "selfCenterView")
                    } else if (H5Connect.openWekey == 2) {
                        ListenerModule.openUI(web as IWebView, "signView")
                    } else if (H5Connect.openWekey == 3) {
                        ListenerModule.openUI(web as IWebView, "shareView")
                    } else if (H5Connect.openWekey == 4) {
                        ListenerModule.openUI(web as IWebView, "turnView")
                    }
                }
            }
        }, 1000)
    }
}
