/*
 * Keeps one X5WebView per game url in a process-wide singleton, creating and loading each one
 * lazily. initWebView records the Context and builds the view for a new url; getView returns it,
 * building it with that stored Context if needed and detaching it from any old parent. Each view's
 * clients link the page to its jsBridge: JS prompts go to the bridge and the bridge script is
 * injected after load, both only for pages on the game url's origin. Loading progress goes to the
 * shared companion listener, and navigations stay inside the same view.
 */
package com.evrenix.sdkdemo.webUtils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.utils.X5WebView
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.util.HashMap

class GameWeb {

    /**
     * Set by initWebView. getView relies on it to build missing views, and while it is null a
     * missing url makes getView fail at the !! lookup.
     */
    var context: Context? = null
    /**
     * Keyed by the url first loaded, not the current page, so later navigations in a view keep the
     * same key.
     */
    var webMap = HashMap<String, X5WebView>()

    companion object {
        // This is the nested GameWeb.Call, shared by all views; progress events are dropped while
        // it is null.
        var call: Call? = null
        private var instance: GameWeb? = null
            get() {
                if (field == null) {
                    field = GameWeb()
                }
                return field
            }

        // Because instance is private and read only here, synchronizing get yields a single
        // GameWeb even when get is first called from several threads.
        @Synchronized
        fun get(): GameWeb {
            return instance!!
        }
    }


    fun initWebView(context: Context, url: String) {
        this.context = context
        WebView.setWebContentsDebuggingEnabled(true)
        // A url already in the map keeps its existing view and is not reloaded.
        if (webMap[url] == null) {
            webView(context, url)
        }
    }

    fun webView(context: Context, url: String) {
        // Replaces any existing entry without checking, so callers test the map first.
        webMap[url] = X5WebView(context)
        webMap[url]!!.run {
            setWebChromeClient(object : WebChromeClient() {
                // A prompt from another origin, or one the bridge does not consume, falls through
                // to default handling; for same-origin pages a null message or result throws at
                // !!.
                override fun onJsPrompt(
                    view: WebView?,
                    pageUrl: String?,
                    message: String?,
                    defaultValue: String?,
                    result: JsPromptResult?
                ): Boolean {
                    // only the game's own pages reach the bridge
                    if (sameOrigin(url, pageUrl) && webMap[url]!!.jsBridge!!.callJsPrompt(message!!, result!!)) {
                        return true
                    }
                    return super.onJsPrompt(view, pageUrl, message, defaultValue, result)
                }


                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    // Returning true marks the message as handled, so only this log line records
                    // it.
                    Logger.d(" JsBridge  kestrel::::              ${consoleMessage!!.toString()}      -------------${consoleMessage.message()}---")
                    return true
                }


                override fun onProgressChanged(view: WebView?, progress: Int) {
                    super.onProgressChanged(view, progress)
                    call?.onProgressChanged(view, progress)
                }


            })
            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, pageUrl: String?) {
                    super.onPageFinished(view, pageUrl)
                    if (sameOrigin(url, pageUrl)) webMap[url]!!.jsBridge!!.injectJs(view!!)
                }

                override fun onPageStarted(
                    view: WebView?,
                    pageUrl: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, pageUrl, favicon)
                    Logger.d("Web::::::::::      $pageUrl")
                }

                override fun onLoadResource(view: WebView?, pageUrl: String?) {
                    super.onLoadResource(view, pageUrl)
                    Logger.d("JsBridge :::::: web loadUrl::::" + url + " ----------    " + System.currentTimeMillis())
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, pageUrl: String?
                ): Boolean {
                    // Every link is loaded in the same view, which keeps navigation inside the
                    // game's view; the request overload below does the same on newer API levels.
                    view!!.loadUrl(pageUrl)
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    view!!.loadUrl(request!!.url.toString())
                    return true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Logger.d("Web::::::::::      ${error!!.errorCode}   --------  ${error.description}")
                }

                override fun onReceivedError(
                    view: WebView?, errorCode: Int, description: String?, failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    Logger.d("Web::::::::::      $errorCode   --------  $description    *****  $failingUrl")
                }

                override fun onReceivedHttpError(
                    view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, response)
                    Logger.d("Web::::::::::      $request   --------  $response    *****  ")
                }

                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?, error: SslError?
                ) {
                    super.onReceivedSslError(view, handler, error)
                }
            })

            loadUrl(url)
        }
    }

    fun getView(url: String): X5WebView? {
        if (webMap[url] == null) {
            context?.let { webView(it, url) }
        }
        // Android throws IllegalStateException when a view that already has a parent is added to
        // another one, so the view is detached first.
        if (webMap[url]!!.parent != null) {
            (webMap[url]!!.parent as ViewGroup).removeView(webMap[url])
        }
        return webMap[url]
    }

    /** Whether a page is on the game url's scheme, host and port. */
    private fun sameOrigin(url: String, pageUrl: String?): Boolean {
        val game = Uri.parse(url)
        val page = Uri.parse(pageUrl ?: return false)
        return game.scheme == page.scheme && game.host == page.host && game.port == page.port
    }

    interface Call {
        /**
         * The default empty body lets listeners implement only what they use.
         */
        fun onProgressChanged(view: WebView?, progress: Int) {}
    }

}
