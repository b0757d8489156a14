/*
 * Cash screen built on BaseActivity: it names the activity_cash layout and the binding's viewModel
 * variable, then passes itself and its binding to CashViewModel.
 */
package com.evrenix.sdkdemo.app.cash.activity

import android.os.Bundle
import com.evrenix.sdkdemo.app.cash.model.CashViewModel
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityCashBinding
import com.veltelin.mvvm.base.BaseActivity

class CashActivity : BaseActivity<ActivityCashBinding, CashViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cash
    }

    override fun initData() {
        super.initData()
        // Until this call the view model's activity and binding are both still null.
        model.setData(this, binding)

    }

}
