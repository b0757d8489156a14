package com.evrenix.sdkdemo.webUtils

import android.webkit.WebView
import com.config.configure.enty.H5Url
import com.evrenix.sdkdemo.utils.X5WebView
import com.evrenix.sdkdemo.waitFor
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import org.robolectric.Shadows.shadowOf

/**
 * The game page's side of the bridge: calls a native method through prompt() on the web view that
 * GameWeb made, as the page's script does, and reads what native code hands back to the page.
 */
class PageBridge(val web: X5WebView = GameWeb.get().webMap[H5Url.gameUrl]!!) {
    private var next = 0

    init {
        // the page finished loading: the bridge object is put on it
        web.jsBridge.injectJs(web)
    }

    /** Calls MyBridge.method(args) and gives back its return value. */
    fun call(method: String, vararg args: Any?): String? {
        val message = "MyBridge://" + Gson().toJson(mapOf("module" to "", "method" to method,
            "args" to args.toList(), "callbacks" to emptyList<Int>()))
        var value: String? = null
        check(web.jsBridge.callJsPrompt(message, object : JsPromptResult {
            override fun confirm(result: String?) {
                value = result
            }
            override fun confirm() {}
            override fun cancel() {}
        })) { "not a bridge call" }
        return value
    }

    /** Calls MyBridge.method(args..., function) and waits for the JSON native code hands the function. */
    fun callBack(method: String, vararg args: Any?): Map<*, *> = Gson().fromJson(callBackText(method, *args), Map::class.java)

    /** Calls MyBridge.method(args..., function) and waits for what native code hands the function. */
    fun callBackText(method: String, vararg args: Any?): String {
        val id = "cb" + next++
        val message = "MyBridge://" + Gson().toJson(mapOf("module" to "", "method" to method,
            "args" to args.toList() + id, "callbacks" to listOf(args.size)))
        check(web.jsBridge.callJsPrompt(message, object : JsPromptResult {
            override fun confirm(result: String?) {}
            override fun confirm() {}
            override fun cancel() {}
        })) { "not a bridge call" }
        var answer: String? = null
        waitFor("$method's answer") { answered(id)?.also { answer = it } != null }
        return answer!!
    }

    private fun answered(id: String): String? {
        val url = shadowOf(web.view as WebView).lastLoadedUrl ?: return null
        val prefix = "javascript:MyBridge._callback("
        if (!url.startsWith(prefix)) return null
        val args = JsonParser.parseString("[" + url.removePrefix(prefix).removeSuffix(")") + "]").asJsonArray
        return if (args[0].asString == id) args[1].asString else null
    }
}
