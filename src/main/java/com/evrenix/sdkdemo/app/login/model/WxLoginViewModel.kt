/*
 * Builds the WeChat login screen state. setData keeps the activity and binding, creates the WeChat
 * API handle and renders the agreement line, whose two links open WebActivity pages. The wxlogin
 * command first requires WeChat to be installed and the agreement flag to be set, then shows a
 * loading view and calls bindWxLogin. A successful reply may record a first-login event, notifies
 * WxLoginActivity.callActivity when it is set, opens GameWebActivity and closes this screen.
 * setData has to run before wxlogin fires, because the command dereferences binding with !!.
 */
package com.evrenix.sdkdemo.app.login.model

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ObservableBoolean
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity
import com.evrenix.sdkdemo.app.webView.activity.WebActivity
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.WxUtlis
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.szllx.databinding.ActivityWxLoginBinding
import com.tamsiree.rxkit.RxTextTool
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.veltelin.mvvm.base.BaseViewModel
import com.veltelin.mvvm.binding.data.command.BindingAction
import com.veltelin.mvvm.binding.data.command.BindingCommand
import io.reactivex.disposables.Disposable
import java.util.HashMap

class WxLoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Both activity and binding stay null until setData; the span handlers and wxlogin use them
     * only after that.
     */
    var activity: WxLoginActivity? = null
    var yThis: WxLoginViewModel = this
    var binding: ActivityWxLoginBinding? = null
    /**
     * Agreement state starts as true, so login works without a tap; setonCheck writes it and
     * wxlogin reads it.
     */
    var check = ObservableBoolean(true)


    private var  api: IWXAPI? = null /**微信简化*/


    fun setData(activity: WxLoginActivity, binding: ActivityWxLoginBinding){
        this.activity = activity
        this.binding = binding

        // The final true is the signature-check flag of WXAPIFactory.createWXAPI.
        api = WXAPIFactory.createWXAPI(activity, WxUtlis.APP_ID,true)

        var clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击事件处理
                val bundle = Bundle()
                bundle.putString("URL","https://cdn.sample.example/online/app/help/agreement.html")
                startActivity(WebActivity::class.java,bundle)
            }
            // The body is empty and super is not called, so the default ClickableSpan link color
            // and underline are not applied; the color comes from setForegroundColor in the
            // builder below.
            override fun updateDrawState(ds: TextPaint) {
                //可以在这里自定义TextView输出内容的样式
            }
        }

        var clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击事件处理
                val bundle = Bundle()
                bundle.putString("URL","https://cdn.sample.example/online/app/help/privacy.html")
                startActivity(WebActivity::class.java,bundle)
            }
            override fun updateDrawState(ds: TextPaint) {
                //可以在这里自定义TextView输出内容的样式
            }
        }
        // 添加点击的响应
        binding!!.checkedText.movementMethod = LinkMovementMethod.getInstance()
        // Each builder setter styles the segment appended just before it. The first click span and
        // color go to the user-agreement text, and the second color and click span go to the
        // privacy-policy text, while the connecting "和" stays plain.
        RxTextTool.getBuilder("")
            .setBold()   //字体设置为Bold
            .setAlign(Layout.Alignment.ALIGN_CENTER) // 全部居中
            .append("我已阅读并同意")
            .append("“用户协议”").setClickSpan(clickableSpan1)
            .setForegroundColor(Color.parseColor("#FFEB8C"))
            .append("和")
            .append("“隐私政策”")
            .setForegroundColor(Color.parseColor("#FFEB8C"))
            .setClickSpan(clickableSpan2)
            .into(binding!!.checkedText)
    }

    var wxlogin: BindingCommand<String> = BindingCommand(object : BindingAction {
        override fun call() {

            // The share SDK checks that WeChat is installed, and a toast stops the flow before the
            // agreement check or any request is made.
            if(!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)){
                AllUtlis.showToast("请安装微信！")
                return
            }
            if(check.get()){
                // The loading view stays visible until onNext or onError hides it.
                binding!!.loadingView.visibility = View.VISIBLE
                AllRequest.get().bindWxLogin(object : RequestCall<Login.Response>(){
                    override fun onNext(v: Login.Response) {
                        binding!!.loadingView.visibility = View.GONE
                        // Only code 0 counts as success; any other code shows the server's msg and
                        // keeps the user on this screen.
                        if (v.code == 0){
                            // isnew == 1 marks a first login. A conversion event with the JSON
                            // {"from":"login"} goes to H5Connect, and the stored flag is then set
                            // to -1.
                            if (v.data.isnew == 1){
                                val map = HashMap<Any, Any>()
                                map["from"] = "login"
                                H5Connect.get().appDotLog("conversion", Gson().toJson(map))
                                Configure.setIsnew(-1)
                            }

                            if(WxLoginActivity.callActivity != null){
                                WxLoginActivity.callActivity?.login()
                            }

                            startActivity(GameWebActivity::class.java)
                            // Finishing takes the login screen off the back stack, so back from
                            // the game page does not return here.
                            finish()
                        }else{
                            AllUtlis.showToast(v.msg)
                        }
                    }

                    override fun onError(t: Throwable) {

                        binding!!.loadingView.visibility = View.GONE
                        AllUtlis.showToast("网络异常请稍后重试")
                    }

                    override fun onStart(disposable: Disposable) {

                    }
                })
            }
            else{

                AllUtlis.showToast("请勾选用户协议！")

            }

        }
    })


    /**
     * Copies a checked state into check, which gates wxlogin; context is not read.
     */
    fun setonCheck(context: Context?, checked: Boolean){

        check.set(checked)
    }


}
