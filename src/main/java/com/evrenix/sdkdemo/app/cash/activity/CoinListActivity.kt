/*
 * Coin list screen built on BaseActivity: it names the activity_coin_list layout and the binding's
 * viewModel variable, then passes itself and its binding to CoinListViewModel.
 */
package com.evrenix.sdkdemo.app.cash.activity

import android.os.Bundle
import com.evrenix.sdkdemo.app.cash.model.CoinListViewModel
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityCoinListBinding
import com.veltelin.mvvm.base.BaseActivity

class CoinListActivity :BaseActivity<ActivityCoinListBinding, CoinListViewModel>(){

    override fun initData() {
        super.initData()
        // Before this call the view model's activity and binding are still null.
        model.setData(this, binding)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_coin_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
