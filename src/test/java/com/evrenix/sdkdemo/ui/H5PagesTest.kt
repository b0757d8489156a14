/*
 * Robolectric tests of the app's web pages and their native handlers, run against TestServer. They
 * cover the withdrawal page's CallWebView handlers, the H5 page's withdrawal and back navigation,
 * the feedback form and the plain WebActivity. player() builds the state the withdrawal flows
 * need, in order: log in, earn coins, request an SMS code, read that code back from the server,
 * and bind the phone. Private model and binding fields are read by reflection on the activity's
 * superclass. pageCalls stands in for the page side of the lzyzsd JsBridge: it calls a handler
 * with a unique callback id, then parses the javascript: URL the view loads in reply.
 */
package com.evrenix.sdkdemo.ui

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import com.apkfuns.jsbridge.JsBridge
import com.apkfuns.jsbridge.module.JBCallback
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.home.activity.FeedbackActivity
import com.evrenix.sdkdemo.app.home.model.FeedbackViewModel
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.evrenix.sdkdemo.app.webView.activity.WebActivity
import com.evrenix.sdkdemo.app.webView.model.H5WebViewModel
import com.evrenix.sdkdemo.enty.http.gold.AddGold
import com.evrenix.sdkdemo.enty.http.users.Phone
import com.evrenix.sdkdemo.enty.http.users.Sendmsg
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.logIn
import com.evrenix.sdkdemo.waitFor
import com.evrenix.szllx.databinding.ActivityWebBinding
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class H5PagesTest {
    /**
     * TestServer keeps the SMS code under this number. The same number is then bound.
     */
    private val number = "13900139000"

    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Looks on the superclass because that is where the field is declared. The cast is unchecked,
     * so a wrong T only fails where the value is used.
     */
    private fun <T> model(activity: Any) = activity.javaClass.superclass.getDeclaredField("model")
        .apply { isAccessible = true }.get(activity) as T

    /** A logged-in player with coins from the game and a bound phone. */
    private fun player(coinType: Int) {
        logIn()
        var gold = false
        // After player(20), the wallet test reads 200 coins.
        AllRequest.get().getgoldkey(coinType, object : RequestCall<AddGold.Response>() {
            override fun onNext(t: AddGold.Response) {
                gold = true
            }
        })
        // The code does not reach the test by SMS. It is read back from TestServer.server.smsCode
        // once the server has recorded it.
        AllRequest.get().sendmsg(number, 2, object : RequestCall<Sendmsg.Response>() {})
        waitFor("sms and gold") { gold && TestServer.server.smsCode(number) != null }
        AllRequest.get().phone(number, TestServer.server.smsCode(number)!!, object : RequestCall<Phone.Response>() {})
        // bindphone becomes 1 once the phone call has succeeded.
        waitFor("bound") { Configure.loginData.bindphone == 1 }
    }

    /** The withdrawal page calls a handler of CallWebView, as its script does, and gets the answer. */
    private fun pageCalls(view: BridgeWebView, handler: String, data: String): Map<*, *> {
        // The nanoTime suffix keeps an answer to an earlier call of the same handler from matching
        // this one.
        val id = handler + System.nanoTime()
        view.pageCall(handler, data, id)
        var answer: String? = null
        waitFor(handler) {
            // Only the last loaded URL is inspected, so each call has to be answered before the
            // next one is made.
            val url = shadowOf(view as WebView).lastLoadedUrl ?: ""
            val prefix = "javascript:WebViewJavascriptBridge._callback("
            if (url.startsWith(prefix)) {
                // Wrapping the callback's argument list in brackets makes it a JSON array of [id,
                // answer JSON].
                val args = JsonParser.parseString("[" + url.removePrefix(prefix).removeSuffix(")") + "]").asJsonArray
                if (args[0].asString == id) answer = args[1].asString
            }
            answer != null
        }
        // Gson reads every JSON number as a Double, which is why code() converts.
        return Gson().fromJson(answer, Map::class.java)
    }

    /**
     * For example, a code of 0.0 becomes 0.
     */
    private fun code(answer: Map<*, *>) = (answer["code"] as Double).toInt()

    @Test
    fun withdrawalPageHandlersMoveTheBalanceAndPageTheLists() {
        val url = TestServer.server.url() + "game/withdrawal.html"
        // the page is set up before its screen opens, as the game page's wallet call does
        com.evrenix.sdkdemo.ui.webview.AWebView.get().initWebView(RuntimeEnvironment.getApplication(), url)
        val activity = Robolectric.buildActivity(WithdrawalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity::class.java).putExtra("url", url)).setup().get()
        player(20)
        val view = activity.web!!
        assertEquals(200.0, (pageCalls(view, "wallet", "")["data"] as Map<*, *>)["coin"])
        // Withdrawing with "1" answers code 0. The list then holds one withdrawal of 100 coins,
        // and the wallet drops from 200 to 100.
        assertEquals(0, code(pageCalls(view, "tixian", "1")))
        val withdrawals = pageCalls(view, "tixianlst", "0")["data"] as List<*>
        assertEquals(1, withdrawals.size)
        assertEquals(100.0, (withdrawals[0] as Map<*, *>)["coin"])
        // CallWebView's cached walletData is refreshed after the withdrawal, so the test waits for
        // 100 before asking the page again.
        waitFor("wallet refreshed") { com.evrenix.sdkdemo.ui.webview.CallWebView.walletData?.data?.coin == 100 }
        assertEquals(100.0, (pageCalls(view, "wallet", "")["data"] as Map<*, *>)["coin"])
        // The argument picks the page of the coin list: "0" returns both records and "20" returns
        // none.
        assertEquals(2, (pageCalls(view, "coinlist", "0")["data"] as List<*>).size)
        assertEquals(0, (pageCalls(view, "coinlist", "20")["data"] as List<*>).size)
        // A further withdrawal with "5" is refused with code 2.
        assertEquals(2, code(pageCalls(view, "tixian", "5")))
        assertEquals(0, code(pageCalls(view, "memberSing", "")))
        // A successful sign-in stores AllUtlis.getTime() under "qiandao".
        assertEquals(com.evrenix.sdkdemo.utils.AllUtlis.getTime(), RxSPTool.getString(activity, "qiandao"))

        // keys other than back, such as volume, go on to the system
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun h5PageWithdrawsForABoundPhone() {
        val activity = Robolectric.buildActivity(H5WebActivity::class.java).setup().get()
        player(30)
        var answer: String? = null
        // The JBCallback's apply is overridden to capture the JSON the model hands back.
        model<H5WebViewModel>(activity).withdrawa(2, object : JBCallback(JsBridge.loadModule(), "w") {
            override fun apply(vararg args: Any?) {
                answer = args[0] as String
            }
        })
        waitFor("withdrawal") { answer != null }
        assertEquals(0.0, Gson().fromJson(answer, Map::class.java)["code"])

        // back closes the page and returns to the game screen already open
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        val game = shadowOf(activity).nextStartedActivity
        assertEquals(GameWebActivity::class.java.name, game.component!!.className)
        assertTrue(game.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun feedbackIsSentOrRefusedWhenEmpty() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        logIn()
        val model = model<FeedbackViewModel>(activity)
        // With empty content, the form shows a toast and the server records no feedback.
        model.feedback.execute()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(TestServer.server.feedback().isEmpty())
        // The form reads cotent and qq from these observable fields.
        model.cotent.set("the coins did not arrive")
        model.qq.set("12345")
        model.feedback.execute()
        // The activity finishes only after the send succeeds.
        waitFor("sent") { activity.isFinishing }
        assertEquals("the coins did not arrive", TestServer.server.feedback().single()["content"])
    }

    @Test
    fun webActivityShowsItsPageOrNothing() {
        val page = "https://cdn.sample.example/online/app/help/agreement.html"
        val activity = Robolectric.buildActivity(WebActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("URL", page)).setup().get()
        val binding = WebActivity::class.java.superclass.getDeclaredField("binding")
            .apply { isAccessible = true }.get(activity) as ActivityWebBinding
        // Robolectric's WebView only records the URL it was asked to load.
        assertEquals(page, shadowOf(binding.view).lastLoadedUrl)
        // An empty title leaves the default title text in place. A non-empty title replaces it.
        shadowOf(binding.view).webChromeClient!!.onReceivedTitle(binding.view, "")
        assertEquals("用户协议", binding.title.text)
        shadowOf(binding.view).webChromeClient!!.onReceivedTitle(binding.view, "隐私政策")
        assertEquals("隐私政策", binding.title.text)
        binding.returnImage.performClick()
        assertTrue(activity.isFinishing)

        // An empty URL loads nothing, but the screen stays open.
        val empty = Robolectric.buildActivity(WebActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("URL", "")).setup().get()
        val emptyBinding = WebActivity::class.java.superclass.getDeclaredField("binding")
            .apply { isAccessible = true }.get(empty) as ActivityWebBinding
        assertNull(shadowOf(emptyBinding.view).lastLoadedUrl)
        assertFalse(empty.isFinishing)
    }
}
