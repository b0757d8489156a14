package com.evrenix.sdkdemo.app.login

import com.apkfuns.jsbridge.JsBridge
import com.apkfuns.jsbridge.module.JBCallback
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.TestServer
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.evrenix.sdkdemo.app.webView.model.H5WebViewModel
import com.evrenix.sdkdemo.logIn
import com.evrenix.sdkdemo.waitFor
import com.google.gson.Gson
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
    private val number = "13800138000"

    @Before
    fun server() {
        TestServer.start()
    }

    private fun screen(): HomeLoginViewModel {
        val activity = Robolectric.buildActivity(HomeLoginActivity::class.java).setup().get()
        logIn()
        return HomeLoginActivity::class.java.superclass.getDeclaredField("model")
            .apply { isAccessible = true }.get(activity) as HomeLoginViewModel
    }

    @Test
    fun smsCodeThenBindMarksThePhoneBound() {
        val model = screen()
        model.phone.set(number)
        model.yzmClick.execute()
        waitFor("sms") { TestServer.server.smsCode(number) != null }
        model.code.set(TestServer.server.smsCode(number))
        model.login.execute()
        waitFor("bind") { Configure.loginData.bindphone == 1 }
        assertEquals("成功绑定手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(RxSPTool.getString(RuntimeEnvironment.getApplication(), "phonetoken").isNotEmpty())
    }

    @Test
    fun badNumberEmptyCodeAndWrongCodeAreRefused() {
        val model = screen()
        model.phone.set("1380013")
        model.yzmClick.execute()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        model.phone.set(number)
        model.code.set("")
        model.login.execute()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        model.code.set("000000")
        model.login.execute()
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals(0, Configure.loginData.bindphone)
    }

    @Test
    fun oneKeyBindingFromTheWithdrawalPageGoesOnToWithdraw() {
        val activity = Robolectric.buildActivity(H5WebActivity::class.java).setup().get()
        logIn()
        val model = H5WebActivity::class.java.superclass.getDeclaredField("model")
            .apply { isAccessible = true }.get(activity) as H5WebViewModel
        var answer: String? = null
        model.withdrawa(1, object : JBCallback(JsBridge.loadModule(), "withdrawal") {
            override fun apply(vararg args: Any?) {
                answer = args[0] as String
            }
        })
        waitFor("withdrawal") { answer != null }
        // bound now, so the server weighs the coins: none yet
        assertEquals(2, (Gson().fromJson(answer, Map::class.java)["code"] as Double).toInt())
        assertTrue(ShadowToast.showedToast("恭喜获取1元红包"))
    }
}
