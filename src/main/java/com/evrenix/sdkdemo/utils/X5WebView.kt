/*
 * A Tencent X5 WebView that also serves as the JsBridge IWebView. Both constructors run
 * initWebViewSettings, which loads a JsBridge module and turns on JavaScript, zoom, wide viewport,
 * DOM storage, multiple windows and geolocation, while pages load without cache. The overridden
 * loadUrl records the requested URL in webUrl. jsBridge loads a module on first read if none has
 * been set.
 */
package com.evrenix.sdkdemo.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.apkfuns.jsbridge.JsBridge
import com.apkfuns.jsbridge.common.IWebView
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class X5WebView : WebView, IWebView {
    override fun loadUrl(url: String?) {
        super.loadUrl(url)
        // Set after super.loadUrl; only this one-argument overload updates it, so other load paths
        // leave the previous value.
        webUrl=url
    }

    internal var title: TextView? = null
    var webUrl:String?=null

    constructor(context: Context) : super(context) {
        initWebViewSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebViewSettings()
    }

    private var jsBridgeField: JsBridge? = null

    /**
     * Reading never yields null: an unset bridge is loaded on demand, though initWebViewSettings
     * already sets one during construction.
     */
    var jsBridge: JsBridge
        get() {
            if (jsBridgeField == null) {
                jsBridgeField = JsBridge.loadModule()
            }
            return jsBridgeField!!
        }
        set(value) {
            jsBridgeField = value;
        }

    private fun initWebViewSettings() {
        jsBridge = JsBridge.loadModule();
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Remote debugging of page contents follows the app's debuggable flag and is set for both
        // the system WebView (API 19 and up) and X5.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(debuggable);
        }
        WebView.setWebContentsDebuggingEnabled(debuggable);

        val webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.javaScriptCanOpenWindowsAutomatically = true;
        webSetting.allowFileAccess = true;
        //设置布局方式
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;

        webSetting.setSupportZoom(true);
        //支持缩放
        webSetting.builtInZoomControls = true;
        //缩放至屏幕大小
        webSetting.useWideViewPort = true;
        webSetting.setSupportMultipleWindows(true);
        // 设置缓存
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // 设置是否可以启动sh权限定位功能
        webSetting.setGeolocationEnabled(true);
        // 设置缓存大小
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置播放视频权限
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 设置缓存策略
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setMixedContentMode(2);
        getView().setClickable(true)
    }

    /**
     * Loads every URL the page navigates to in the same view and returns true, so the default
     * handling does not also run.
     */
    private val client = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView,
                                              url: String?): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
