/*
 * Feedback screen: it binds the activity_feedback layout to FeedbackViewModel, sets the header
 * text and makes the return image close the screen.
 */
package com.evrenix.sdkdemo.app.home.activity

import android.os.Bundle
import com.evrenix.sdkdemo.app.home.model.FeedbackViewModel
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityFeedbackBinding
import com.veltelin.mvvm.base.BaseActivity

/**
 *意见反馈界面
 **/
class FeedbackActivity :BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>(){
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feedback
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // The view model gets its activity and binding before the header views are set up.
        model.setData(this, binding)

        binding.title.setText("意见反馈")

        binding.returnImage.setOnClickListener { finish() }
    }
}
