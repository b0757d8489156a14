/*
 * Tests the WeChat login on WxLoginActivity: the checks made before WeChat is asked, the answer
 * handed back through WXEntryActivity, and the outcome when the server answers or cannot be
 * reached. WeChat counts as present once a package with its package name is installed in the
 * shadow package manager. Its answer is built as a SendAuth.Resp and passed to onResp, so the flow
 * runs without the real client.
 */
package com.evrenix.sdkdemo.app.login

import android.Manifest
import android.content.pm.PackageInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import com.evrenix.sdkdemo.http.HttpRequest
import com.likes.running.http.RetrofitClient
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity
import com.evrenix.sdkdemo.utils.HandelUser
import com.evrenix.sdkdemo.waitFor
import com.evrenix.szllx.databinding.ActivityWxLoginBinding
import com.evrenix.szllx.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
class WxLoginTest {
    @Before
    fun server() {
        TestServer.start()
    }

    private fun installWeChat() {
        // Only the package name is set, which is enough for a check of whether the app is
        // installed.
        val info = PackageInfo()
        info.packageName = "com.tencent.mm"
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    private fun loginScreen(): Pair<WxLoginActivity, ActivityWxLoginBinding> {
        val activity = Robolectric.buildActivity(WxLoginActivity::class.java).setup().get()
        // binding is declared on the activity's superclass and is not public, so it is read by
        // reflection.
        val binding = WxLoginActivity::class.java.superclass.getDeclaredField("binding")
            .apply { isAccessible = true }.get(activity) as ActivityWxLoginBinding
        return activity to binding
    }

    /** WeChat answers the app's auth request, as WeChat does, through WXEntryActivity. */
    private fun weChatAnswers(errCode: Int, code: String?) {
        val resp = SendAuth.Resp()
        resp.errCode = errCode
        resp.code = code
        // Only create() is called; the entry activity just needs to exist to receive onResp.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(resp)
    }

    @Test
    fun weChatLoginSavesTheUserAndOpensTheGame() {
        installWeChat()
        // a phone on Android 10 or later, the phone permission granted: the device id is refused
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(emptyList())
        val (activity, binding) = loginScreen()
        binding.wxButton.performClick()
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "code-of-a-player")
        // A successful login finishes the login screen.
        waitFor("login") { activity.isFinishing }

        val user = HandelUser.get().getUser()
        assertTrue(user.uid > 0)
        assertTrue(user.token.isNotEmpty())
        assertEquals(1, user.bindwx)
        // Other intents may come first and are skipped. A null ends the search and makes the
        // assertion below fail.
        var next = shadowOf(activity).nextStartedActivity
        while (next != null && next.component?.className != GameWebActivity::class.java.name) {
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(GameWebActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun theSpinnerGoesWhenTheServerCannotBeReached() {
        installWeChat()
        val (activity, binding) = loginScreen()
        binding.wxButton.performClick()
        assertEquals(View.VISIBLE, binding.loadingView.visibility)
        // Nothing is expected to listen on port 1 of loopback, so the login request after WeChat's
        // answer fails. cloneHttpRequest follows the new base URL, as in TestServer.start.
        RetrofitClient.baseUrl = "http://127.0.0.1:1/"
        HttpRequest.cloneHttpRequest()
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "code-of-a-player")
        waitFor("spinner gone") { binding.loadingView.visibility == View.GONE }
        // The failed request leaves the player on the login screen.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loginIsRefusedWithoutWeChatWithoutAgreementAndWhenAuthIsDenied() {
        val (activity, binding) = loginScreen()
        binding.wxButton.performClick()
        // Without WeChat installed, the tap is refused before the agreement is checked.
        assertEquals("请安装微信！", ShadowToast.getTextOfLatestToast())

        installWeChat()
        // The agreement box starts ticked, so this click unticks it.
        binding.check.performClick()
        binding.wxButton.performClick()
        assertEquals("请勾选用户协议！", ShadowToast.getTextOfLatestToast())

        // Ticked again, the request reaches WeChat, which then denies it.
        binding.check.performClick()
        binding.wxButton.performClick()
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null)
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // ifEmpty turns an empty token into null, so the assertion means that no token was saved.
        assertNull(HandelUser.get().getUser().token.ifEmpty { null })
    }
}
