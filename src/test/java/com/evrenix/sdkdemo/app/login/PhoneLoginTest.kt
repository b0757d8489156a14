/*
 * Tests the phone binding on HomeLoginActivity and the one-key binding reached from
 * H5WebActivity's withdrawal page. Each test opens the screen before logging in, since logIn asks
 * WeChat from the current screen. Fields are found through the data binding on the content view.
 * Results are read from toasts, Configure.loginData, preferences, and the server's SMS codes and
 * request log.
 */
package com.evrenix.sdkdemo.app.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.evrenix.sdkdemo.logIn
import com.evrenix.sdkdemo.waitFor
import com.evrenix.sdkdemo.webUtils.PageBridge
import com.evrenix.szllx.databinding.ActivityHomeLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    /**
     * An 11-digit number, which the screen accepts; the seven-digit number used below is refused.
     */
    private val number = "13800138000"

    @Before
    fun server() {
        TestServer.start()
    }

    /** The phone binding screen, opened as the games screen opens it, for a logged-in player. */
    private fun screen(): HomeLoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeLoginActivity::class.java).putExtra("type", 0)
        val activity = Robolectric.buildActivity(HomeLoginActivity::class.java, intent).setup().get()
        logIn()
        return activity
    }

    /**
     * The first child of android.R.id.content is the root set as the content view. findBinding
     * returns its binding, and the !! fails if that view has none.
     */
    private fun views(activity: Activity) =
        DataBindingUtil.findBinding<ActivityHomeLoginBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The button that shows "绑定手机号". */
    private fun bindButton(activity: Activity): View {
        val found = ArrayList<View>()
        // The button is found by its visible text. single() throws if zero views, or more than
        // one, show that text.
        activity.window.decorView.findViewsWithText(found, "绑定手机号", View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    @Test
    fun typedNumberAndSmsCodeBindThePhone() {
        val activity = screen()
        val views = views(activity)
        views.phone.setText(number)
        // codeButt asks the server to send an SMS code to the typed number.
        views.codeButt.performClick()
        waitFor("sms") { ShadowToast.getTextOfLatestToast() == "成功发送验证码" }
        // The server keeps the code it issued for this number, so the test can type the right one.
        views.code.setText(TestServer.server.smsCode(number))
        bindButton(activity).performClick()
        waitFor("bind") { ShadowToast.getTextOfLatestToast() == "成功绑定手机号" }
        assertEquals(1, Configure.loginData.bindphone)
        // Binding must also store a non-empty phonetoken in preferences.
        assertTrue(RxSPTool.getString(activity, "phonetoken").isNotEmpty())
    }

    @Test
    fun shortNumberEmptyCodeAndWrongCodeAreRefused() {
        val activity = screen()
        val views = views(activity)
        views.phone.setText("1380013")
        // The clear button shows as soon as the field holds text.
        assertEquals(View.VISIBLE, views.del.visibility)
        views.codeButt.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        views.del.performClick()
        waitFor("field emptied") { views.phone.text.isEmpty() }
        // Once the field is empty the clear button becomes INVISIBLE, which keeps its layout
        // space.
        assertEquals(View.INVISIBLE, views.del.visibility)

        views.phone.setText(number)
        bindButton(activity).performClick()
        // With a valid number but no code, the refusal toast comes at once, with no wait on the
        // server.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        views.code.setText("000000")
        bindButton(activity).performClick()
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code must leave bindphone at 0.
        assertEquals(0, Configure.loginData.bindphone)
    }

    @Test
    fun oneKeyBindingFromTheWithdrawalPageBindsOnceThenWithdraws() {
        val activity = Robolectric.buildActivity(H5WebActivity::class.java).setup().get()
        logIn()
        val page = PageBridge(activity.web!!)
        // bound now, so the server weighs the coins: none yet
        assertEquals(2.0, page.callBack("withdrawal", 1.0)["code"])
        assertTrue(ShadowToast.showedToast("恭喜获取1元红包"))
        assertEquals(2.0, page.callBack("withdrawal", 1.0)["code"])
        // The second withdrawal must not bind again, so the server logs api/bind/phonesy exactly
        // once.
        assertEquals(1, TestServer.server.log().count { it == "api/bind/phonesy" })
    }
}
