/*
 * Backs a login screen where the user types a phone number and a verification code, through
 * data-bound fields and commands wired to the layout. setData stores the activity and binding and
 * creates the WeChat API handle, and each command that touches the binding, the activity's
 * resources or that handle depends on it having run first. The code button checks the number,
 * disables itself and sends a message request through AllRequest; on success a 60-second countdown
 * timer takes over and later re-enables it. The login command validates phone and code before
 * calling phone(), while other commands clear the phone field, recolour fields on focus, show or
 * hide the delete icon and open agreement pages in WebActivity.
 */
package com.evrenix.sdkdemo.app.login.model

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.app.webView.activity.WebActivity
import com.evrenix.sdkdemo.enty.http.users.Phone
import com.evrenix.sdkdemo.enty.http.users.Sendmsg
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.WxUtlis
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityHomeLoginBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veltelin.mvvm.base.BaseViewModel
import com.veltelin.mvvm.binding.data.command.BindingAction
import com.veltelin.mvvm.binding.data.command.BindingCommand
import com.veltelin.mvvm.binding.data.command.BindingConsumer

class HomeLoginViewModel(application: Application): BaseViewModel(application){
    var activity: HomeLoginActivity?=null
    private var api: IWXAPI? = null
    var yThis: HomeLoginViewModel =this
    var binding: ActivityHomeLoginBinding? = null
    /**
     * Runs for 60000 ms and ticks every 1000 ms, so the button label counts down whole seconds by
     * integer division, e.g. 59400 ms left shows 59; binding must already be set by setData or the
     * non-null assertions throw.
     */
    var timer: CountDownTimer =object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding!!.codeButt.text ="还剩" + millisUntilFinished / 1000 + "秒"
        }

        // On finish the label changes to a resend prompt and the button becomes clickable again,
        // which is the only way it is re-enabled after a successful send.
        override fun onFinish() {
            binding!!.codeButt.text="重新发送"
            binding!!.codeButt.isClickable=true
        }
    }

    /**
     * Colour values bound to the phone and code inputs; setData starts both at c_becobf and the
     * focus commands switch them.
     */
    var codeColor=ObservableInt()
    var phonColor=ObservableInt()
    var isLogin=ObservableBoolean(true)
    var isWx=ObservableBoolean(true)


    var phone=ObservableField("")
    var xyhtml=ObservableField(SpannableString.valueOf(""))

    var code=ObservableField("")
    var loginText=ObservableField("绑定手机号")



    /**
     * Must be called before any command that reads activity, binding or api, because those are
     * used with non-null assertions.
     */
    fun setData(activity: HomeLoginActivity, binding: ActivityHomeLoginBinding) {
        this.activity = activity
        this.binding = binding
        phonColor.set(activity.resources.getColor(R.color.c_becobf))
        codeColor.set(activity.resources.getColor(R.color.c_becobf))
        api = WXAPIFactory.createWXAPI(activity,WxUtlis.APP_ID, true)
    }


    var yzmClick: BindingCommand<String> = BindingCommand(object : BindingAction {
        override fun call() {
            if (!AllUtlis.isMobileSimple(phone.get())) {
                AllUtlis.showToast("请输入正确的手机号")
                return
            }
            // Disabling here keeps repeated taps from sending more requests while one is in
            // flight; the failure paths below turn it back on.
            binding!!.codeButt.isClickable=false
            // Message type follows Configure.loginData.bindphone: 0 gives 2, any other value gives
            // 1; a null loginData throws here.
            val type =if (Configure.loginData!!.bindphone==0) 2 else 1
            AllRequest.get().sendmsg(phone.get()!!,type,object : RequestCall<Sendmsg.Response>() {
                override fun onNext(v: Sendmsg.Response) {
                    // Only a response code of 0 counts as success and starts the countdown; any
                    // other code shows the server's message and unlocks the button at once.
                    if (v.code==0){
                        timer.start()
                    }else{
                        AllUtlis.showToast(v.msg)
                        binding!!.codeButt.isClickable=true
                    }

                }
                override fun onError(t: Throwable) {
                    binding!!.codeButt.isClickable=true
                }
            })
        }
    })

    fun phone(){
        AllRequest.get().phone(phone.get()!!,code.get()!!,object : RequestCall<Phone.Response>(){
            override fun onNext(v: Phone.Response) {

            }
            override fun onError(t: Throwable) {

            }
        })
    }

    var login: BindingCommand<String> = BindingCommand(object : BindingAction {
        override fun call() {
            // The phone number is checked before the code, so when both are empty only the phone
            // message appears.
            if (!AllUtlis.isMobileSimple(phone.get())) {
                AllUtlis.showToast("请输入正确的手机号")
                return
            }
            if (AllUtlis.isNullString(code.get())) {
                AllUtlis.showToast("请输入验证码")
                return
            }
            phone()
        }
    })

    var del_phone: BindingCommand<String> =  BindingCommand(object : BindingAction {
        override fun call() {
           phone.set("")
        }
    })


    var retuAc: BindingCommand<String> =  BindingCommand(object : BindingAction {
        override fun call() {
            isLogin.set(true)
        }
    })



    var yhxy: BindingCommand<String> =  BindingCommand(object : BindingAction {
        override fun call() {
            val bundle=Bundle()
            bundle.putString("URL","https://sdk-page.example/help/agreement.html")
            // Passes the page address to WebActivity under the "URL" key.
            startActivity(WebActivity::class.java,bundle)
        }
    })

    var yszc: BindingCommand<String> =  BindingCommand(object : BindingAction {
        override fun call() {
            val bundle=Bundle()
            bundle.putString("URL","https://sdk-page.example/help/privacy.html")
            startActivity(WebActivity::class.java,bundle)
        }
    })


    var wxLogin: BindingCommand<String> =  BindingCommand(object : BindingAction {
        override fun call() {
        }
    })

    /**
     * Posts to the activity's UI thread so the WeChat auth request is sent from there; api is
     * created in setData, so calling this earlier throws.
     */
    fun sendReq(){
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "none"
                api!!.sendReq(req)
            }
        })
    }

    fun notWx(){
    }

    var phonfocus: BindingCommand<Boolean> =  BindingCommand(object : BindingConsumer<Boolean> {
        override fun call(b: Boolean) {
            // A focused field gets c_f46118 and losing focus restores c_becobf, the same colour
            // setData starts with.
            if (b){
                phonColor.set(activity!!.resources.getColor(R.color.c_f46118))
            }else{
                phonColor.set(activity!!.resources.getColor(R.color.c_becobf))
            }

        }
    })
    var codefocus: BindingCommand<Boolean> =  BindingCommand(object : BindingConsumer<Boolean> {
        override fun call(b: Boolean) {
            if (b){
                codeColor.set(activity!!.resources.getColor(R.color.c_f46118))
            }else{
                codeColor.set(activity!!.resources.getColor(R.color.c_becobf))
            }

        }
    })

    var textChanged: BindingCommand<String> =  BindingCommand(object : BindingConsumer<String> {
        override fun call(s: String) {
            // INVISIBLE rather than GONE keeps the delete icon's layout space, so the row does not
            // shift as the text empties.
            if (s.length>0){
                binding!!.del.visibility=View.VISIBLE
            }else{
                binding!!.del.visibility=View.INVISIBLE
            }
        }
    })
}
