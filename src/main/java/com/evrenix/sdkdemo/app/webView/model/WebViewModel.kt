/*
 * Keeps the plain web screen's activity and binding for later use. setData only stores them and,
 * unlike the H5 model, registers no bridge handler.
 */
package com.evrenix.sdkdemo.app.webView.model

import android.app.Application
import com.evrenix.sdkdemo.app.webView.activity.WebActivity
import com.evrenix.szllx.databinding.ActivityWebBinding
import com.veltelin.mvvm.base.BaseViewModel

class WebViewModel(application: Application) : BaseViewModel(application) {
    var activity: WebActivity? = null
    var binding: ActivityWebBinding? = null

    var yThis: WebViewModel = this

    fun setData(activity: WebActivity, binding: ActivityWebBinding) {
        this.activity = activity
        this.binding = binding
    }
}
