package com.evrenix.sdkdemo.webUtils

import com.tencent.smtt.sdk.WebView
import com.config.configure.enty.H5Url
import com.evrenix.sdkdemo.utils.X5WebView
import com.evrenix.sdkdemo.waitFor
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.tencent.smtt.export.external.interfaces.JsPromptResult

/**
 * The game page's side of the bridge: calls a native method through prompt() on the web view that
 * GameWeb made, as the page's script does, and reads what native code hands back to the page.
 */
class PageBridge(val web: X5WebView = GameWeb.get().webMap[H5Url.gameUrl]!!) {
    /**
     * This counter makes callback ids cb0, cb1 and so on, one per callBackText.
     */
    private var next = 0
    private val scripts = ArrayList<String>()

    /**
     * injectJs is given a WebView whose loadUrl only records each script, so the test reads what
     * native code sends.
     */
    init {
        // the page finished loading: the bridge object is put on it; what native code runs on
        // the page is kept, as the page would see it
        web.jsBridge.injectJs(object : WebView(web.context) {
            override fun loadUrl(url: String?) {
                scripts.add(url!!)
            }
        })
    }

    /** Calls MyBridge.method(args) and gives back its return value. */
    fun call(method: String, vararg args: Any?): String? = prompt(method, args.toList(), emptyList())

    /** The page's prompt() of one bridge call; the functions among args are at the callbacks indexes. */
    private fun prompt(method: String, args: List<Any?>, callbacks: List<Int>): String? {
        val message = "MyBridge://" + Gson().toJson(mapOf("module" to "", "method" to method,
            "args" to args, "callbacks" to callbacks))
        var value: String? = null
        // callJsPrompt returns false when the message is not a bridge call, and check then throws.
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
        // The id goes last among the args, so its index is args.size; with two args, callbacks is
        // [2].
        val id = "cb" + next++
        prompt(method, args.toList() + id, listOf(args.size))
        var answer: String? = null
        // The first answer handed to this id is taken, and later ones stay readable through
        // answers().
        waitFor("$method's answer") { answered(id)?.also { answer = it } != null }
        return answer!!
    }

    private fun answered(id: String): String? = answers(id).firstOrNull()

    /** Every answer handed so far to the page function of that id, in order. */
    fun answers(id: String): List<String> {
        val prefix = "javascript:MyBridge._callback("
        // Each answer is recorded as javascript:MyBridge._callback(id, text), and the arguments
        // are parsed as a JSON array.
        return scripts.filter { it.startsWith(prefix) }
            .map { JsonParser.parseString("[" + it.removePrefix(prefix).removeSuffix(")") + "]").asJsonArray }
            .filter { it[0].asString == id }.map { it[1].asString }
    }

    /** The id the next page function gets. */
    fun nextId() = "cb$next"
}
