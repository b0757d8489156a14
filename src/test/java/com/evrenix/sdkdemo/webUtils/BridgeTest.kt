/*
 * Robolectric tests of the game page's native bridge, driven from the page's side through
 * PageBridge. They cover user and config calls, the copies handed to the page, which pages get the
 * bridge, coins, data stores, screens the page opens, sharing, server switching, sign-in rewards
 * and ID checks. game() runs before each test: it starts TestServer, brings GameWebActivity up,
 * waits until GameWeb holds a web view for Configure.gameUrl, and only then builds PageBridge,
 * which reads that entry with !!. call() gives back a native method's return value at once.
 * callBack() waits for the JSON native code hands the page's callback function.
 */
package com.evrenix.sdkdemo.webUtils

import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.TextView
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.home.activity.FeedbackActivity
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.config.configure.enty.LoginData
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.http.HttpRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.szllx.server.GameServer
import com.evrenix.sdkdemo.logIn
import com.evrenix.sdkdemo.waitFor
import com.google.gson.Gson
import com.likes.running.http.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    /**
     * Kept so a test can pause and resume the screen.
     */
    private lateinit var controller: ActivityController<GameWebActivity>
    private lateinit var activity: GameWebActivity
    private lateinit var page: PageBridge

    @Before
    fun game() {
        TestServer.start()
        controller = Robolectric.buildActivity(GameWebActivity::class.java).setup()
        activity = controller.get()
        waitFor("game page") { GameWeb.get().webMap[Configure.gameUrl] != null }
        page = PageBridge()
    }

    /**
     * Gson reads JSON numbers as Double. For example, a code of -10001.0 becomes -10001.
     */
    private fun code(answer: Map<*, *>) = (answer["code"] as Double).toInt()

    @Test
    fun userAndConfigCallsWaitForTheLoginAndTheConfig() {
        val user = page.call("getUserInfo")
        // Before any login, the page gets a user whose uid is 0.
        assertEquals(0.0, (Gson().fromJson(user, Map::class.java)["data"] as Map<*, *>)["uid"])
        logIn()
        val info = page.callBack("getGameUserInfo")
        assertEquals(Configure.loginData.uid.toDouble(), (info["data"] as Map<*, *>)["uid"])
        assertEquals(Configure.gameConfig["version"], Gson().fromJson(page.call("getGameConfig"), Map::class.java)["version"])
    }

    @Test
    fun bindWxAndUserInfoGiveThePageACopyAndLeaveTheAppsData() {
        logIn()
        // References are kept here so assertSame can check later that the app still holds the same
        // objects.
        val signin = Configure.loginData.signin
        val adconfig = Configure.loginData.adconfig
        val bound = page.callBack("bindWx")
        assertEquals(0, code(bound))
        assertEquals(Configure.loginData.uid.toDouble(), (bound["data"] as Map<*, *>)["uid"])
        val info = Gson().fromJson(page.call("getUserInfo"), Map::class.java)["data"] as Map<*, *>
        assertEquals(Configure.loginData.uid.toDouble(), info["uid"])
        // the page's copies come without the ad config and sign-in data; the app keeps its own
        assertSame(signin, Configure.loginData.signin)
        assertSame(adconfig, Configure.loginData.adconfig)
    }

    @Test
    fun onlyTheGamesOwnPagesGetTheBridge() {
        // Cast so Robolectric's WebView shadow can drive the view's clients.
        val view = page.web.view as WebView
        fun putFrom(pageUrl: String, value: String) {
            // The prompt text the bridge parses: an empty module, the method, its args and the
            // indexes of callback args.
            val message = "MyBridge://" + Gson().toJson(mapOf("module" to "", "method" to "putData",
                "args" to listOf("visitor", value), "callbacks" to emptyList<Int>()))
            shadowOf(view).webChromeClient.onJsPrompt(view, pageUrl, message, "", JsPromptResult { })
        }
        val outside = "https://elsewhere.example/offer.html"
        // When a page from another host finishes loading, no javascript: URL is loaded, so the
        // bridge is not injected. A putData from that page leaves "visitor" empty.
        shadowOf(view).webViewClient.onPageFinished(view, outside)
        assertFalse(shadowOf(view).lastLoadedUrl!!.startsWith("javascript:"))
        putFrom(outside, "outside")
        assertEquals("", page.call("getData", "visitor"))

        // The game's own URL gets the injected script, and putData from it is stored.
        shadowOf(view).webViewClient.onPageFinished(view, Configure.gameUrl)
        assertTrue(shadowOf(view).lastLoadedUrl!!.startsWith("javascript:"))
        putFrom(Configure.gameUrl, "game")
        assertEquals("game", page.call("getData", "visitor"))
    }

    @Test
    fun coinsAddUpAndAServerFailureGivesMinus10001() {
        logIn()
        // After a fresh login, adding 3.0 is expected to show as a balance of "30".
        assertEquals(0, code(page.callBack("addGold", 3.0)))
        assertEquals("30", (page.callBack("myCoin")["data"] as Map<*, *>)["coin"])
        // Nothing listens on port 1 of the loopback address, so requests fail. cloneHttpRequest is
        // called so the new baseUrl is used, and the failure reaches the page as code -10001.
        RetrofitClient.baseUrl = "http://127.0.0.1:1/"
        HttpRequest.cloneHttpRequest()
        assertEquals(-10001, code(page.callBack("myCoin")))
    }

    @Test
    fun dataStoreAndSystemInfo() {
        page.call("putData", "level", "7")
        assertEquals("7", page.call("getData", "level"))
        // putAppData and getAppData are a second store, kept apart from putData and getData.
        page.call("putAppData", "room", "12")
        assertEquals("12", page.call("getAppData", "room"))
        val info = Gson().fromJson(page.call("getSystemInfo", 0.0), Map::class.java)
        assertEquals(Configure.channel, info["channel"])
        assertTrue((info["w"] as Double) > 0)
    }

    @Test
    fun pageOpeningCallsStartTheirScreens() {
        page.call("feedback")
        page.call("withDrawal")
        // Drains every started Intent, since the two calls start two screens.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), opened.contains(FeedbackActivity::class.java.name))
        assertTrue(opened.toString(), opened.contains(H5WebActivity::class.java.name))
    }

    @Test
    fun invitationAndShareImage() {
        logIn()
        val invitation = page.callBack("getShareInvita")
        assertEquals(0, code(invitation))
        assertTrue(((invitation["data"] as Map<*, *>)["invitcode"] as String).isNotEmpty())
        val image = page.callBackText("createSharImage", "{\"inviteCode\":\"AB12\",\"name\":\"p\",\"content\":\"c\",\"image\":\"\"}")
        // Only the length of the returned text is checked, to show an image came back.
        assertTrue(image.length > 100)
    }

    @Test
    fun serverSwitchSheetAndTheAppTellingThePageItIsBack() {
        page.call("setServerUrl")
        // The sheet is the first child of the dialog's content view, and each of its children is
        // one server choice.
        val sheet = (ShadowDialog.getLatestDialog().window!!.decorView.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup
        val choices = (0 until sheet.childCount).map { sheet.getChildAt(it) as TextView }
        choices.first { it.text == "test环境" }.performClick()
        assertEquals(Configure.testServerUrl, RetrofitClient.baseUrl)
        // Picking the test entry switches RetrofitClient.baseUrl and stores 1 under KEY_TYPE_URL.
        assertEquals(1, RxSPTool.getInt(activity, "KEY_TYPE_URL"))

        // Pausing and resuming makes the app call MyBridge.App.onResume on the page.
        controller.pause().resume()
        assertTrue(shadowOf(page.web.view as WebView).lastLoadedUrl!!.startsWith("javascript:MyBridge.App.onResume("))
    }

    @Test
    fun signInTableGivesTheFirstRoundsRowThenTheNextOnce() {
        fun rewards() = Gson().fromJson(page.call("signinSurface"), List::class.java).map { (it as Map<*, *>)["num"] }
        logIn("signer")
        // A new signer's first round rewards 10 through 70.
        assertEquals(listOf(10.0, 20.0, 30.0, 40.0, 50.0, 60.0, 70.0), rewards())
        // a sign-in a day, one more than the round has days, then the next launch's login
        repeat(GameServer.SIGN_ROUND + 1) {
            var signed = false
            AllRequest.get().memberSing(object : RequestCall<MemberSing.Response>() {
                override fun onNext(t: MemberSing.Response) {
                    signed = t.code == 0
                }
            })
            waitFor("sign-in") { signed }
            TestServer.server.passDays(1)
        }
        // Clearing loginData makes logIn perform a full login, as on the next launch.
        Configure.loginData = LoginData()
        logIn("signer")
        // After the first round, every one of the seven days rewards 70.
        assertEquals(List(7) { 70.0 }, rewards())
    }

    @Test
    fun realNameAuthAcceptsAValidIdOnly() {
        logIn()
        assertEquals(0, code(page.callBack("authid", "{\"realname\":\"张三\",\"cardno\":\"11010519491231002X\"}")))
        // The same number with a different final character is refused with code 1.
        assertEquals(1, code(page.callBack("authid", "{\"realname\":\"张三\",\"cardno\":\"110105194912310021\"}")))
    }
}
