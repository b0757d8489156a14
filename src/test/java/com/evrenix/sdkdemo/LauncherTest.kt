/*
 * Checks the launch path of GameWebActivity when no user is held. Starting it fetches the config
 * from the local GameServer, points Configure.gameUrl at that server's game/index.html, and opens
 * WxLoginActivity next.
 */
package com.evrenix.sdkdemo

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Before
    fun server() {
        TestServer.start()
    }

    @Test
    fun launcherFetchesConfigAndOpensLoginWithoutUser() {
        val activity = Robolectric.buildActivity(GameWebActivity::class.java).setup().get()
        // The config answer comes back off the main thread, so waitFor runs the main looper until
        // Configure.data is set.
        waitFor("config") { Configure.data != null }
        assertEquals(TestServer.server.url() + "game/index.html", Configure.gameUrl)
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertEquals(WxLoginActivity::class.java.name, next.component!!.className)
    }
}
