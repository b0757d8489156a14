/*
 * Keeps the coin list screen's activity and binding for later use; both start null and are filled
 * in by setData from CoinListActivity.initData, while yThis points at the instance itself.
 */
package com.evrenix.sdkdemo.app.cash.model

import android.app.Application
import com.evrenix.sdkdemo.app.cash.activity.CoinListActivity
import com.evrenix.szllx.databinding.ActivityCoinListBinding
import com.veltelin.mvvm.base.BaseViewModel

class CoinListViewModel(application: Application):BaseViewModel(application) {
    var binding: ActivityCoinListBinding? = null
    var activity: CoinListActivity? = null
    var yThis: CoinListViewModel = this

    fun setData(activity: CoinListActivity, binding: ActivityCoinListBinding) {
        this.activity = activity
        this.binding = binding
    }

}
