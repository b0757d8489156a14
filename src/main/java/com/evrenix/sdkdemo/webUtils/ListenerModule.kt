/*
 * Exposes an "App" JS listener module whose companion functions push native resume, pause and
 * UI-change events into a web view by calling named JS listeners, passing any arguments through
 * unchanged.
 */
package com.evrenix.sdkdemo.webUtils

import com.apkfuns.jsbridge.common.IWebView
import com.apkfuns.jsbridge.module.JsListenerModule

class ListenerModule : JsListenerModule() {

    /**
     * Each event name called in the companion contains this "App" segment right after "MyBridge".
     */
    override fun getModuleName(): String {
        return "App"
    }
    
    companion object {
        /**
         * app切回前台
         */
        fun onResume(webView: IWebView, vararg args: Any?) {
            callJsListener(" MyBridge.App.onResume", webView,  *args)
        }
        /**
         * app切离前台
         */
        fun onPause(webView: IWebView, vararg args: Any?) {
            callJsListener(" MyBridge.App.onPause", webView, *args)
        }

        /**
         * 当原生界面有变化时的通知;
         * 1，某个游戏结束只剩下首页和结算页;
         * 打开这两个页面时;
         * @param webView    web view
         * @param args 打开的界面
         */
        fun openUI(webView: IWebView, vararg args: Any?) {
            callJsListener(" MyBridge.App.openUI", webView, *args)
        }
    }
}
