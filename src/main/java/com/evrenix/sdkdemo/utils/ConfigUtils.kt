/*
 * Builds two layouts of the one-key login authorization page, a full-screen one and a dialog one,
 * with the ShanYanUIConfig builder. Each builder inflates the same custom RelativeLayout,
 * positions it with dp margins and passes it to otherLogin, which wires its two text buttons
 * before the layout is added as a custom view. getScreenWidth supplies the width argument of
 * setDialogTheme for both configs.
 */
package com.evrenix.sdkdemo.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.szllx.R

object ConfigUtils {
    fun getUiConfig(context: Context): ShanYanUIConfig? {
        // The custom view spans the full width, with a 310 dp top margin and a 100 dp bottom
        // margin converted to pixels by AllUtlis.dp2px.
        val relativeLayout = LayoutInflater.from(context).inflate(R.layout.relative_item_view, null) as RelativeLayout
        val layoutParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParam.setMargins(0, AllUtlis.dp2px(310f), 0, AllUtlis.dp2px(100f))
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        relativeLayout.layoutParams = layoutParam

        otherLogin(context, relativeLayout)

        // The width argument is the screen's shorter side in dp minus 66; on a screen 392 dp
        // across, that is 326.
        val uiConfig: ShanYanUIConfig = ShanYanUIConfig.Builder()
                .setDialogTheme(true, getScreenWidth(context, true) - 66, 400, 0, 0, false)
                //授权页背景图
                .setAuthBGImgPath(context.resources.getDrawable(R.mipmap.login_bac))
                .setFullScreen(true)
                .setNavReturnImgHidden(true)
                .setNavText("")
                .setLogoHidden(true)
                .setAuthNavHidden(false)
                .setAuthNavTransparent(true)
                .setNumFieldOffsetY(180)

                .setLogBtnOffsetY(250)
                .setSloganOffsetY(230)
                .setNumberSize(33)
                .setNumberColor(Color.parseColor("#2d342d"))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnImgPath(context.resources.getDrawable(R.mipmap.button_ye))

                //添加自定义控件
                .addCustomView(relativeLayout, false, false, null)
                .setAppPrivacyOne("用户协议", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")
                .setAppPrivacyTwo("隐私政策", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")
                .build()
        return uiConfig
    }

    fun getDialogUiConfig(context: Context): ShanYanUIConfig? {
        val layoutParam1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val relativeLayout = LayoutInflater.from(context).inflate(R.layout.relative_item_view, null) as RelativeLayout
        // Here the custom view wraps its content and is pushed down by only 110 dp, with no bottom
        // margin.
        val layoutParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParam.setMargins(0, AllUtlis.dp2px(110f), 0, 0)
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        relativeLayout.layoutParams = layoutParam

        otherLogin(context, relativeLayout)
        // This variant uses a white background and a white navigation bar instead of the image and
        // transparent bar, and fixes the login button at 250 by 40 with white text of size 15.
        val uiConfig = ShanYanUIConfig.Builder()
                .setDialogTheme(true, getScreenWidth(context, true) - 66, 400, 0, 0, false)
                .setAuthBGImgPath(context.resources.getDrawable(R.color.white))
                .setNavColor(Color.parseColor("#ffffff")) //授权页导航栏颜色
                .setNavText("")
                .setLogoHidden(true)
                .setNumberColor(Color.parseColor("#2d342d"))
                .setNumFieldOffsetY(10)
                .setNumberSize(33)
                .setSloganOffsetY(60)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(context.resources.getDrawable(R.mipmap.button_ye))
                .setLogBtnOffsetY(80)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(250)
                .setLogBtnHeight(40)
                .setAppPrivacyOne("用户协议", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")
                .setAppPrivacyTwo("隐私政策", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")
                //添加自定义控件
                .addCustomView(relativeLayout, false, false, null)
                .build()
        return uiConfig
    }

    /**
     * Configure.loginData must already be set, because it is read with !!, and the layout must
     * contain the ids weixin and qtphone for both listeners to be attached.
     */
    private fun otherLogin(context: Context, relativeLayout: RelativeLayout) {
        val weixin = relativeLayout.findViewById<TextView>(R.id.weixin)
        // The weixin button shows only while bindwx equals 0; any other value hides it.
        if (Configure.loginData!!.bindwx == 0) {
            weixin.visibility = View.VISIBLE
        } else {
            weixin.visibility = View.GONE
        }
        val phone = relativeLayout.findViewById<TextView>(R.id.qtphone)
        // Tapping sends a bindWx request. A response with code 0 closes the authorization page,
        // and any other code shows its msg as a toast while the page stays open.
        weixin.setOnClickListener { v ->
            AllRequest.get()!!.bindWx(object : RequestCall<BindWx.Response>() {
                public override fun onNext(v: BindWx.Response) {
                    if (v.code == 0) {
                        OneKeyLoginManager.getInstance().finishAuthActivity()
                    } else {
                        AllUtlis.showToast(v.msg)
                    }
                }

                // A failed request shows its message; the auth page stays open.
                public override fun onError(t: Throwable) {
                    AllUtlis.showToast(t.message.toString())
                }
            })
        }
        // This option closes the authorization page without sending any request.
        phone.setOnClickListener { OneKeyLoginManager.getInstance().finishAuthActivity() }
    }

    /**
     * Returns the shorter display side, so portrait and landscape calls give about the same value.
     * For example, 1080 by 2340 px at density 2.75 gives 1080 / 2.75 = 392.7, which toInt
     * truncates to 392 dp, or 1080 when isDp is false.
     */
    fun getScreenWidth(context: Context, isDp: Boolean): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = if (point.x > point.y) point.y else point.x
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        return if (isDp) (width / displayMetrics.density).toInt() else width
    }
}
