/*
 * Keeps the withdrawal screen's activity and binding, and setData installs a CallWebView callback
 * whose finish closes that activity; setData must run first, since finish unwraps the stored
 * activity with !!.
 */
package com.evrenix.sdkdemo.app.play.model

import android.app.Application

import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.ui.webview.CallWebView
import com.evrenix.szllx.databinding.ActivityWithdrawalBinding
import com.veltelin.mvvm.base.BaseViewModel

class WithdrawalViewModel(application: Application) : BaseViewModel(application) {
    var yThis = this
    var activity: WithdrawalActivity? = null
    var binding: ActivityWithdrawalBinding? = null
    fun setData(activity: WithdrawalActivity, binding: ActivityWithdrawalBinding) {
        this.activity = activity
        this.binding = binding
        // Assigning CallWebView.call replaces any callback set earlier, so the activity from the
        // latest setData call is the one closed.
        CallWebView.call = (object : CallWebView.WebViewCall {
            override fun hinde() {

            }

            override fun finish() {
                this@WithdrawalViewModel.activity!!.finish()
            }

        })
    }
}
