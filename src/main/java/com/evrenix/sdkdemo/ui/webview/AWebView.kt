/*
 * Keeps one process-wide AWebView that caches a configured bridge WebView for each URL, so a page
 * built once can be reattached to a new screen instead of being rebuilt. Callers first go through
 * initWebView, which records the context and either builds a view through webView or reloads the
 * cached one. getView then hands out the view for a URL, building it from the stored context if
 * needed. Page titles and page-finished events flow out through the titleCall and call listeners,
 * and the last title is kept in title.
 */
package com.evrenix.sdkdemo.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.interfaces.WebviewTitle
import com.evrenix.sdkdemo.utils.AllUtlis

class AWebView private constructor() {

 /**
  * Lazily creates the single instance; only get is public, and its lock lets one caller at a time
  * run the null check and creation in getInstance.
  */
 companion object{
     private var instance: AWebView? = null

     /**
      * 设置实例
      */
     private fun setInstance(presenter: AWebView) {
         instance = presenter
     }

     /**
      * 获取对象(单例模式)
      */
     private fun getInstance(): AWebView {
         if (instance == null) {
             instance = AWebView()
         }

         return instance!!
     }

     /**
      * 获取对象(加锁单例模式)
      */
     @Synchronized
     fun get(): AWebView {
         return getInstance()
     }
 }
    var context: Context? = null
    /**
     * Keyed by the exact URL string, so two spellings of the same page give two separate views.
     */
    var web = HashMap<String,com.github.lzyzsd.jsbridge.BridgeWebView>()
    var titleCall:WebviewTitle? = null
    var call:WebViewCall? = null
    /**
     * Its one method has an empty default body, so implementers override it only when they need
     * the event.
     */
    interface WebViewCall {
        fun onPageFinished(view: WebView?, url: String?){

        }
    }
    /**
     * Points to the bridge helper of the most recently built view; each call to webView replaces
     * it.
     */
    var callWebView: CallWebView? = null
    var url:String = ""
    /**
     * Last title reported by any cached view; it is set to an empty string when
     * AllUtlis.isNullString judges the reported title empty.
     */
    var title:String = ""
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initWebView(context: Context, url: String) {
        this.context = context
        this.url = url
        // Building only on a cache miss keeps a view made earlier; a hit just reloads its URL.
        if (web[url] == null) {
            webView(context,url)
        }else{
            web[url]!!.loadUrl(url)
        }
    }

    fun getView(url: String):com.github.lzyzsd.jsbridge.BridgeWebView?  {
        if (web[url] == null){
            // Creation needs the context saved by initWebView; until that has run, context is null
            // and no view is built here.
            context?.let { webView(it, url) }
        }
        // A view can sit in only one parent, so it is detached before being handed out.
        if (web[url]!!.parent != null) {
            (web[url]!!.parent as ViewGroup).removeView(web[url])
        }
        return web[url]
    }

    /**
     * Only stores the url when no view is cached for it; nothing is built.
     */
    fun setViewUrl(url: String) {
        this.url = url
        if (web[url] != null) {
            web[url]!!.loadUrl(url)
        }
    }
    fun webView(context: Context,url: String) {
        // Replaces any existing entry for this URL with a fresh view and fresh clients.
        web[url] = com.github.lzyzsd.jsbridge.BridgeWebView(context)
        web[url]!!.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val webSettings: WebSettings = web[url]!!.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.cacheMode=WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.loadsImagesAutomatically = true //支持自动加载图片
        } else {
            webSettings.loadsImagesAutomatically = false;//不支持自动加载图片
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            web[url]!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            web[url]!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.setDisplayZoomControls(true)
        webSettings.setUseWideViewPort(false)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setDatabaseEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web[url]!!.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return true
            }
        }
        web[url]!!.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, t: String?) {
                super.onReceivedTitle(view, t)
                // The listener runs before title is updated, so it receives the raw value, null
                // included.
                if (titleCall != null){
                    titleCall!!.onTitle(t)
                }
                if (AllUtlis.isNullString(t)){
                    title = ""
                }else{
                    title = t!!
                }
            }
        }
        web[url]!!.webViewClient = object : BridgeWebViewClient(web[url]) {

            override fun onPageFinished(view: WebView?, urls: String?) {
                super.onPageFinished(view, urls)
                // After the page finishes, a message goes over the bridge and its reply is only
                // logged; the call listener runs right after the send, not after the reply.
                web[url]!!.send("发送 向js请求初始化",CallBackFunction {data->
                    Logger.d("实例化  js完成   $data")
                })
                if (call != null){
                    call!!.onPageFinished(view, url)
                }
            }

        }
        // The helper is created on the configured view before loadUrl, so its setup is in place
        // when the first page loads.
        callWebView = CallWebView(web[url]!!)
        callWebView!!.initView()
        web[url]!!.loadUrl(url)

    }

}
