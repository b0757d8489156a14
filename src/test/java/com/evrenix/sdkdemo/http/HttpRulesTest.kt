/*
 * Robolectric tests of the HTTP layer's rules, run against the local TestServer: how a request is
 * signed, when the session token is refreshed or a new login is made, how a rejected token sends
 * the player to the login screen, and the bookkeeping a login does. Before each test, server()
 * starts TestServer. The tests open a CashActivity screen where the flow needs one, log in with
 * the shared logIn() helper, then drive HttpRequest and AllRequest. They use waitFor until a
 * callback, the server's log() or its dots() shows the outcome. Configure.loginData is global
 * state: tests change it and pass it to HttpRequest.init().setLoginData so later requests see the
 * change.
 */
package com.evrenix.sdkdemo.http

import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.cash.activity.CashActivity
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity
import com.evrenix.sdkdemo.enty.http.gold.Opengame
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.logIn
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser
import com.evrenix.sdkdemo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
class HttpRulesTest {
    /**
     * Read again on every access. It is the Context for the RxSPTool preference reads and writes
     * below.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Brings a CashActivity through setup() so there is a live screen for flows that start another
     * activity, such as the relogin that opens WxLoginActivity.
     */
    private fun screen() = Robolectric.buildActivity(CashActivity::class.java).setup().get()

    /** A request that needs the session, with the answer it got. */
    private fun openGame(): Int {
        // Stays null until onNext runs. waitFor polls it, which turns the asynchronous answer into
        // a plain return value.
        var code: Int? = null
        // The request carries the uid and token currently in Configure.loginData, so it uses
        // whatever session state the test has just set. setTime stamps it before it is sent.
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.opengame(Opengame.Request().apply {
            uid = Configure.loginData.uid
            token = Configure.loginData.token
            AllRequest.get().setTime(this)
        }) }).reques(object : RequestCall<Opengame.Response>() {
            override fun onNext(t: Opengame.Response) {
                code = t.code
            }
        })
        waitFor("answer") { code != null }
        return code!!
    }

    @Test
    fun requestIsSignedOverItsSortedFieldsWithTheGameKey() {
        val request = Opengame.Request()
        request.uid = 12
        request.token = "tok"
        request.packname = "p.q"
        request.time_stamp = "1700000000000"
        request.handelSign()
        // The expected sign text is every key=value pair joined with no separator, keys in
        // alphabetical order: channel, gameid, packname, sign_type, time_stamp, token, uid.
        // channel, gameid and sign_type=md5 are filled without the test setting them. The appKey
        // for Configure.gameid is appended before the MD5.
        val text = "channel=" + Configure.channel + "gameid=" + Configure.gameid + "packname=p.q" +
            "sign_type=md5time_stamp=1700000000000token=tokuid=12"
        assertEquals(AllUtlis.Md5(text + Configure.appKey[Configure.gameid]), request.sign)
        // Signing is expected to leave signMap empty afterwards.
        assertTrue(request.signMap.isEmpty())
    }

    @Test
    fun tokenIsRefreshedOnlyNearExpiryAndARefusedRefreshLogsInAgain() {
        screen()
        logIn()
        val far = Configure.loginData.token
        // A fresh login's expiry is far off, so the request answers 0 and no reftoken call appears
        // in the server log.
        assertEquals(0, openGame())
        assertFalse(TestServer.server.log().contains("api/reftoken"))
        assertEquals(far, Configure.loginData.token)

        // within the hour before expiry: the next request refreshes first
        Configure.loginData.expire = System.currentTimeMillis() / 1000 + 600
        // Passes the changed expiry to HttpRequest so its next request sees it.
        HttpRequest.init().setLoginData(Configure.loginData)
        openGame()
        // The refresh can finish after the opengame answer, so the test waits on the token itself.
        waitFor("refresh") { Configure.loginData.token != far }
        assertTrue(TestServer.server.log().contains("api/reftoken"))

        // a refused refresh falls back to a login with the saved user, as the WeChat login left it
        Configure.loginData.expire = 0
        Configure.loginData.reftoken = "stale"
        HttpRequest.init().setLoginData(Configure.loginData)
        // Counts the logins made so far, including the one from logIn(), so the wait below only
        // passes on a new one.
        val logins = TestServer.server.log().count { it == "api/login" }
        AllRequest.get().opengame("com.example.game")
        waitFor("login again") { TestServer.server.log().count { it == "api/login" } > logins }
    }

    @Test
    fun code1008ShowsTheMessageAndOpensTheLogin() {
        val activity = screen()
        logIn()
        // The server rejects this token, and the flow then shows the expiry toast and starts the
        // login screen.
        Configure.loginData.token = "not-a-token"
        HttpRequest.init().setLoginData(Configure.loginData)
        AllRequest.get().mycoin(object : RequestCall<com.evrenix.sdkdemo.enty.http.gold.Mycoin.Response>() {})
        waitFor("relogin") { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        // Drains every Intent the activity started, because the login screen need not be the first
        // one.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.contains(WxLoginActivity::class.java.name))
    }

    @Test
    fun typeSevenLoginKeepsTheUserAndDoesItsBookkeeping() {
        val activity = Robolectric.buildActivity(CashActivity::class.java).setup()
        logIn()
        val uid = Configure.loginData.uid
        // the player was in the game 5 s before leaving it
        RxSPTool.putLong(app, "Duration", System.currentTimeMillis() - 5000)
        activity.pause()
        assertTrue(RxSPTool.getLong(app, "Employ") >= 5000)
        var config = false
        AllRequest.get().getConfigEnty(object : RequestCall<com.evrenix.sdkdemo.enty.http.base.Configer.Response>() {
            override fun onNext(t: com.evrenix.sdkdemo.enty.http.base.Configer.Response) {
                config = true
            }
        })
        waitFor("config") { config }
        // After the config fetch, the 5000 ms or more is expected under oldEmploy.
        assertTrue(RxSPTool.getLong(app, "oldEmploy") >= 5000)

        var answer: Login.Response? = null
        AllRequest.get().login(object : RequestCall<Login.Response>() {
            override fun onNext(t: Login.Response) {
                answer = t
            }
        })
        // The gametimes dot is sent apart from the login answer, so the wait covers both.
        waitFor("login") { answer != null && TestServer.server.dots().any { it["dottype"] == "gametimes" } }
        assertEquals(0, answer!!.code)
        assertEquals(uid, HandelUser.get().getUser().uid)
        // Only dots sent with the unchanged uid are checked.
        val dots = TestServer.server.dots().filter { it["uid"] == uid }.map { it["dottype"] }
        assertTrue(dots.contains("app_onload"))
        assertNotEquals(0, Configure.listAll.size)
    }
}
