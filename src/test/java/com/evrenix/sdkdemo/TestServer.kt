package com.evrenix.sdkdemo

import android.os.Looper
import com.config.configure.enty.LoginData
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.http.HttpRequest
import com.likes.running.http.RetrofitClient
import android.provider.Settings
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.szllx.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import com.evrenix.szllx.server.GameServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The game server stand-in on this machine, started once for the tests; the app is pointed at it
 * through the "szllx.server" setting.
 */
object TestServer {
    /**
     * A fresh app process on a device: no config and no user held yet (the JVM keeps the app's
     * statics from test to test), frames run only as the clock moves (the game page's fading
     * images loop forever), and the device has an Android id, as every phone does.
     */
    fun start(): GameServer {
        val started = server
        Configure.data = null
        Configure.loginData = LoginData()
        RetrofitClient.baseUrl = ""
        HttpRequest.cloneHttpRequest()
        ShadowChoreographer.setPaused(true)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a9e7b1d4c80")
        return started
    }

    val server: GameServer by lazy {
        GameServer(0).also {
            it.start()
            System.setProperty("szllx.server", it.url())
        }
    }
}

/**
 * A player logs in as the app has them do: the WeChat login path, with WeChat's answer handed in.
 * An activity must be open (WeChat is asked from the current screen).
 */
fun logIn(player: String = UUID.randomUUID().toString()) {
    AllRequest.get().bindWxLogin(object : RequestCall<Login.Response>() {})
    val resp = SendAuth.Resp()
    resp.errCode = BaseResp.ErrCode.ERR_OK
    resp.code = player
    WXEntryActivity.callback!!.wxType(resp)
    waitFor("login") { Configure.loginData.uid > 0 }
}

/**
 * Runs the main looper, moving the clock on by a frame at a time, until the condition holds
 * (answers come back from the server threads; frames take down the layout's sync barrier).
 */
fun waitFor(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Runs the main looper for that much real time (answers that may or may not come). */
fun idleFor(ms: Long) {
    val start = System.currentTimeMillis()
    waitFor("$ms ms") { System.currentTimeMillis() - start > ms }
}
