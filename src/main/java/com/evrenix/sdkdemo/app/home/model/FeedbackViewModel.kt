/*
 * Backs the feedback screen. Three observable fields hold the content, qq and phone text, and the
 * feedback command submits them. setData only stores the activity and binding, and the command
 * does not use them. On submit, the command builds an Addfeedback.Request with the uid and token
 * from Configure.loginData and sends it through AllRequest. A zero response code closes the
 * screen.
 */
package com.evrenix.sdkdemo.app.home.model

import android.app.Application
import androidx.databinding.ObservableField
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.home.activity.FeedbackActivity
import com.evrenix.sdkdemo.enty.http.users.Addfeedback
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.szllx.databinding.ActivityFeedbackBinding
import com.veltelin.mvvm.base.BaseViewModel
import com.veltelin.mvvm.binding.data.command.BindingAction
import com.veltelin.mvvm.binding.data.command.BindingCommand

class FeedbackViewModel(application: Application) : BaseViewModel(application) {

    var yThis = this
    var binding: ActivityFeedbackBinding?=null
    var activity: FeedbackActivity?= null
    var cotent = ObservableField<String>("")
    var qq = ObservableField<String>("")
    var phone = ObservableField<String>("")

   fun setData(activity: FeedbackActivity, binding: ActivityFeedbackBinding) {
        this.binding = binding
        this.activity = activity
   }


    //提交
    var feedback = BindingCommand<String>(object : BindingAction{
        override fun call() {
            // Empty content stops the submit with a prompt toast. The qq and phone fields are not
            // checked, so they may be blank.
            if(AllUtlis.isNullString(cotent.get())){
                AllUtlis.showToast("请输入内容")
                return
            }
            var fack = Addfeedback.Request()
            // A string template turns a null field value into the text "null" rather than passing
            // null on.
            fack.content="${cotent.get()}"
            fack.qq = "${qq.get()}"
            fack.phone = "${phone.get()}"
            fack.setUid(Configure.loginData.uid)
            fack.token=Configure.loginData.token
            AllRequest.get().addfeedback(fack, object : RequestCall<Addfeedback.Response>(){
                override fun onError(t: Throwable) {
                    AllUtlis.showToast("系统异常，请稍后再试")
                }

                // The server message is toasted whether or not the code is zero. A network failure
                // goes to onError instead and shows a generic error toast.
                override fun onNext(t: Addfeedback.Response) {
                    if(t.code == 0) {
                        finish()
                    }
                    AllUtlis.showToast(t.msg)
                }
            })
        }
    })

}
