/*
 * Drives the screens other than the launcher and login: splash, main, games, game web, withdrawal
 * and GameActivity. Each test starts from TestServer.start with Configure.gameUrl emptied, so
 * screens that need the game URL wait until deployShippedConfig runs. Views are reached through a
 * private binding field read by reflection. What the app hands back to the game is read from
 * ExportJavaFunction.calls and LayaConch.started.
 */
package com.evrenix.sdkdemo.app.home

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.config.configure.base.Deploy
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.came.activity.GameActivity
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.szllx.databinding.ActivityGameWebBinding
import com.evrenix.sdkdemo.app.home.activity.SplashActivity
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.http.PhonesyCall
import com.evrenix.sdkdemo.idleFor
import com.evrenix.sdkdemo.logIn
import com.evrenix.sdkdemo.waitFor
import com.evrenix.szllx.databinding.GameBinding
import com.evrenix.szllx.databinding.GamesBinding
import com.evrenix.szllx.databinding.MainBinding
import com.evrenix.sdkdemo.JSBridge
import com.evrenix.sdkdemo.app.cash.activity.CashActivity
import com.evrenix.sdkdemo.app.game.activity.GamesActivity
import com.evrenix.sdkdemo.app.home.activity.MainActivity
import com.google.gson.Gson
import layaair.game.browser.ExportJavaFunction
import layaair.game.conch.LayaConch
import com.evrenix.szllx.databinding.ActivitySplashBinding
import com.veltelin.advertisement.pangolin.Configures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class OtherScreensTest {
    @Before
    fun server() {
        TestServer.start()
        // With the game URL cleared, screens that wait for it stay waiting until a test deploys
        // the config.
        Configure.gameUrl = ""
    }

    /**
     * Runs Deploy's getConfig and calls Configures.initSdk in its callback. Tests call it at the
     * moment they want the config to appear, or before a screen that needs the SDK set up.
     */
    private fun deployShippedConfig() {
        Deploy.get().getConfig(RuntimeEnvironment.getApplication()) {
            Configures.get().initSdk(RuntimeEnvironment.getApplication())
        }
    }

    /**
     * Reads the field named binding declared on the activity's direct superclass. Reflection is
     * needed because the field is not public. A superclass without it throws NoSuchFieldException,
     * and a wrong T fails only where the result is used.
     */
    private fun <T> binding(activity: Any) = activity.javaClass.superclass.getDeclaredField("binding")
        .apply { isAccessible = true }.get(activity) as T

    @Test
    fun splashWaitsForTheGameUrlThenOpensTheLoginOrShowsItsAdFirst() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 300 ms of looper time with no config must leave the splash open, which shows that it
        // waits rather than moving on.
        idleFor(300)
        assertFalse(first.isFinishing)
        deployShippedConfig()
        waitFor("first launch done") { first.isFinishing }
        assertEquals(WxLoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        // Preferences stay in place for the rest of this test, so the later splash sees isNew
        // already set.
        assertEquals(1, RxSPTool.getInt(first, "isNew"))

        // a later launch shows the splash ad, then goes on when it is dismissed
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The ad is added into this container, so a child there means the ad is on screen.
        val view = binding<ActivitySplashBinding>(later).view as ViewGroup
        waitFor("splash ad") { view.childCount > 0 }
        assertFalse(later.isFinishing)
        waitFor("ad dismissed") { later.isFinishing }
        assertEquals(WxLoginActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainScreenOpensItsThreeScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = binding<MainBinding>(activity)
        binding.game.performClick()
        binding.guan.performClick()
        binding.ceshi.performClick()
        // All three taps queue their intents. Draining the queue into a set checks the
        // destinations without depending on their order.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toSet()
        assertEquals(setOf(GamesActivity::class.java.name, GameActivity::class.java.name, CashActivity::class.java.name), opened)
    }

    @Test
    fun gamesScreenStartsTheEngineOnTheGameUrlAndTakesTheGamesCalls() {
        val activity = Robolectric.buildActivity(GamesActivity::class.java).setup().get()
        val binding = binding<GamesBinding>(activity)
        // The loading dialog shows from creation, while the game URL is still unknown.
        assertTrue(activity.gameDialogLoading!!.isShowing)
        idleFor(300)
        // No engine view is attached before the config exists.
        assertEquals(0, binding.gameContainer.childCount)

        deployShippedConfig()
        waitFor("engine") { binding.gameContainer.childCount > 0 }
        // LayaConch.started records the URL of each engine start; the newest must be the
        // configured game URL.
        assertEquals(Configure.gameUrl, LayaConch.started.last())

        // the game asks for a reward video and for its user through the engine's bridge
        JSBridge.showRewardVideoAd(0.0, "{\"preloading\":0}")
        JSBridge.getUserInfo()
        waitFor("reward answers") { ExportJavaFunction.calls.count { it[1] == "showRewardVideoAd" } >= 3 }
        // Gson parses JSON numbers as Double, so each code is turned into an Int. The last two
        // reward answers must be 200 and then 0.
        val codes = ExportJavaFunction.calls.filter { it[1] == "showRewardVideoAd" }
            .map { (Gson().fromJson(it[2], Map::class.java)["code"] as Double).toInt() }
        assertEquals(listOf(200, 0), codes.takeLast(2))
        val user = ExportJavaFunction.calls.last { it[1] == "getUserInfo" }
        // No player is logged in here, so getUserInfo answers code -1.
        assertEquals(-1.0, Gson().fromJson(user[2], Map::class.java)["code"])

        // the game closes the feed ad before it ever asked for one
        JSBridge.close_adver_dialog("")
        idleFor(100)
        // Closing a feed ad that was never shown must still leave its container GONE.
        assertEquals(View.GONE, binding.news.visibility)
    }

    @Test
    fun gamesScreenLeftWhileWaitingForTheGameUrlStartsNoEngine() {
        val controller = Robolectric.buildActivity(GamesActivity::class.java).setup()
        val binding = binding<GamesBinding>(controller.get())
        idleFor(300)
        // The screen is left before the config arrives. The engine count is taken afterwards, so
        // only starts after this point count.
        controller.pause().stop().destroy()
        val engines = LayaConch.started.size
        deployShippedConfig()
        // 1.5 s gives a late config callback time to act; no engine may start and nothing may be
        // attached.
        idleFor(1500)
        assertEquals(engines, LayaConch.started.size)
        assertEquals(0, binding.gameContainer.childCount)
    }

    @Test
    fun gameScreenFadesStopWithItAndItClosesOutsideTheAppsProcess() {
        val controller = Robolectric.buildActivity(GameWebActivity::class.java).setup()
        val image = binding<ActivityGameWebBinding>(controller.get()).wimage
        val before = image.alpha
        // Frames advance only as waitFor moves the clock, so a change of alpha shows that the
        // fading runs.
        waitFor("fading") { image.alpha != before }
        controller.pause().stop().destroy()
        val stopped = image.alpha
        idleFor(400)
        // After destroy, 400 ms of frames must leave the alpha exactly where it stopped (a delta
        // of 0).
        assertEquals(stopped, image.alpha, 0f)

        // the process's name cannot be told: the screen closes at once
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        assertTrue(Robolectric.buildActivity(GameWebActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun gamesScreenAnswersTheServersCoinsAndOpensTheWithdrawalOfABoundPlayer() {
        val activity = Robolectric.buildActivity(GamesActivity::class.java).setup().get()
        logIn()
        // Returns the latest answer to the given method, parsed from its JSON, or null before any
        // has come.
        fun answer(method: String) = ExportJavaFunction.calls.lastOrNull { it[1] == method }?.let { Gson().fromJson(it[2], Map::class.java) }
        JSBridge.addGold(4.0)
        waitFor("addGold") { answer("addGold") != null }
        JSBridge.myCoin()
        waitFor("myCoin") { answer("myCoin") != null }
        // The coin total that addGold reports must be the one that myCoin reads back.
        assertEquals((answer("addGold")!!["data"] as Map<*, *>)["mycoin"], (answer("myCoin")!!["data"] as Map<*, *>)["coin"])

        // Binds a phone directly through the one-key request, so the player counts as bound before
        // the withdrawal.
        AllRequest.get().phonesy("one-key-token", PhonesyCall(null))
        waitFor("bound") { Configure.loginData.bindphone == 1 }
        JSBridge.withDrawal()
        var withdrawal: Intent? = null
        // Each poll drains the started intents until WithdrawalActivity's appears; other intents
        // are dropped.
        waitFor("withdrawal") {
            withdrawal = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == WithdrawalActivity::class.java.name }
            withdrawal != null
        }
        // Built with that same intent, the withdrawal screen must accept what it carries and stay
        // open.
        assertFalse(Robolectric.buildActivity(WithdrawalActivity::class.java, withdrawal).setup().get().isFinishing)
    }

    @Test
    fun gameActivityShowsThePangleAdsOfItsButtons() {
        // The SDK is set up before the screen is created, so the screen can load its ad on
        // creation.
        deployShippedConfig()
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        val binding = binding<GameBinding>(activity)
        // The ad callbacks report through toasts. showedToast matches any toast so far, while
        // getTextOfLatestToast reads only the newest.
        assertTrue(ShadowToast.showedToast("rewardVideoAd loaded"))
        binding.rewardVideoButton.performClick()
        assertTrue(ShadowToast.showedToast("rewardVideoAd show"))
        assertTrue(ShadowToast.showedToast("rewardVideoAd complete"))
        assertEquals("rewardVideoAd close", ShadowToast.getTextOfLatestToast())
        // the shown video is used up: the next tap loads another
        binding.rewardVideoButton.performClick()
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast())
    }
}
