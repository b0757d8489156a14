/*
 * Shows the Wx login screen full-screen and wires in a conversion log, a network-error dialog and
 * permission requests. initContentView sets the window flags before returning the layout.
 * initParam logs the event, builds the AdvertDialog, shows it when offline and calls appStart.
 * initData then passes the activity and binding to the model and requests three permissions.
 */
package com.evrenix.sdkdemo.app.login.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.gson.Gson
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.login.model.WxLoginViewModel
import com.evrenix.sdkdemo.dialog.AdvertDialog
import com.evrenix.sdkdemo.dialog.OnAdClickListener
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.ActivityHandel
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityWxLoginBinding
import com.veltelin.mvvm.base.BaseActivity
import com.veltelin.mvvm.http.NetworkUtil

class WxLoginActivity : BaseActivity<ActivityWxLoginBinding, WxLoginViewModel>() {

    companion object {
        /**
         * Shared through the companion, so whichever object is stored here receives errHttpType
         * from any instance's error dialog.
         */
        var callActivity: ActivityHandel?=null
    }
    var typePut: Int = 0
    var errlog: AdvertDialog? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        // requestFeature must run before content is added to the window, so it comes first, ahead
        // of returning the layout.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return R.layout.activity_wx_login
    }

    override fun initParam() {
        super.initParam()
        var map: MutableMap<String, String> = mutableMapOf()
        map.put("from", "active")
        val json = Gson().toJson(map)
        H5Connect.get().appDotLog("conversion", json)

        errlog = AdvertDialog(this)
        errlog!!.call = (object : OnAdClickListener{
            override fun onAdClick() {
                // While offline, or with no callActivity set, a tap does nothing and the dialog
                // stays open.
                if (callActivity!=null &&NetworkUtil.isNetworkAvailable(App.context)){
                    callActivity!!.errHttpType()
                    errlog!!.dismiss()
                }
            }
        })
        httptype()
        AllRequest.get().appStart()
    }

    override fun initVariableId(): Int {
        return BR.viewModel

    }

    override fun initData() {
        super.initData()
        model.setData(this,binding)
        //权限申请
        rxPermissions.requestEach(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE
        ).subscribe { permission ->
            if(permission.name== Manifest.permission.READ_PHONE_STATE&&permission.granted) {
                val deviceIdIMEIs = AllUtlis.getDeviceIdIMEIs(App.context!!)
                // appStart already ran in initParam. This repeat call happens only after
                // READ_PHONE_STATE is granted and a non-null first device id is read.
                if (deviceIdIMEIs.size > 0 && deviceIdIMEIs[0] != null) {
                    AllRequest.get().appStart()
                }
            }
        }
    }

    fun httptype(){
        // errlog is created in initParam just before this call, so the non-null assertion holds
        // there.
        if (!NetworkUtil.isNetworkAvailable(this)) errlog!!.show()
    }
    override fun onResume() {
        super.onResume()
    }

}
