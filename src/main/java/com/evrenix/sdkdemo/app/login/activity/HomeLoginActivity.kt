/*
 * Login home screen built on BaseActivity. It inflates activity_home_login and binds the view
 * model through BR.viewModel. In initData it hands itself and the binding to HomeLoginViewModel,
 * then requests READ_PHONE_STATE without acting on the result. On each resume it reads
 * Configure.loginData.bindwx to choose the model's isWx flag and the background.
 */
package com.evrenix.sdkdemo.app.login.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityHomeLoginBinding
import com.veltelin.mvvm.base.BaseActivity

class HomeLoginActivity : BaseActivity<ActivityHomeLoginBinding, HomeLoginViewModel>() {
    companion object {
        var isWxLogin = 0
    }
    private var firstTime: Long = 0
    var activity: HomeLoginActivity = this

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home_login
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
        model. setData(this,binding)
        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE
        ).subscribe {  }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so it uses the bindwx value current at that moment. Zero sets
        // isWx true and shows the login image; any other value, such as 1, sets false and shows
        // white.
        if(Configure.loginData.bindwx==0){
            model.isWx.set(true)
            binding.bacView.background = activity.resources.getDrawable(R.mipmap.login_bac)
        }else{
            model.isWx.set(false)
            binding.bacView.background = activity.resources.getDrawable(android.R.color.white)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
