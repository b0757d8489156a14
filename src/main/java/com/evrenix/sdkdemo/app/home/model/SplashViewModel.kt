/*
 * Holds the splash screen's activity and binding, which setData stores. Beyond BaseViewModel, the
 * class has no other state or behaviour.
 */
package com.evrenix.sdkdemo.app.home.model

import android.app.Application
import com.evrenix.sdkdemo.app.home.activity.SplashActivity
import com.evrenix.szllx.databinding.ActivitySplashBinding
import com.veltelin.mvvm.base.BaseViewModel

class SplashViewModel(application: Application) : BaseViewModel(application) {

    var yThis = this
    var binding: ActivitySplashBinding?=null
    var activity: SplashActivity?= null

   fun setData(activity: SplashActivity, binding: ActivitySplashBinding) {
        this.binding = binding
        this.activity = activity
   }

}
