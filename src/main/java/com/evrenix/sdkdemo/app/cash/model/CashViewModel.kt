/*
 * Holds the cash screen's activity and binding for later use; both stay null until
 * CashActivity.initData calls setData, and yThis is a reference to the view model itself.
 */
package com.evrenix.sdkdemo.app.cash.model

import android.app.Application
import com.evrenix.sdkdemo.app.cash.activity.CashActivity
import com.evrenix.szllx.databinding.ActivityCashBinding
import com.veltelin.mvvm.base.BaseViewModel

class CashViewModel(application: Application): BaseViewModel(application) {
    var binding: ActivityCashBinding? = null
    var activity: CashActivity? = null
    var yThis: CashViewModel = this

    fun setData(activity: CashActivity, binding: ActivityCashBinding) {
        this.activity = activity
        this.binding = binding
    }

}
