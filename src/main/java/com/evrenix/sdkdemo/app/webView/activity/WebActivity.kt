/*
 * Shows the address from the "URL" intent extra in a platform WebView, with a back button and a
 * title that follows the page. initData wires the back button, and when the address is present it
 * runs setView before loadUrl, so the settings and the chrome client apply to the first load.
 */
package com.evrenix.sdkdemo.app.webView.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.evrenix.sdkdemo.app.webView.model.WebViewModel
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityWebBinding
import com.veltelin.mvvm.base.BaseActivity

class WebActivity : BaseActivity<ActivityWebBinding, WebViewModel>() {
    var url = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    override fun initParam() {
        super.initParam()
        val intent = intent
        if (intent != null) {
            // The extra is required whenever an intent exists; !! throws if "URL" is missing.
            url = intent.getStringExtra("URL")!!
        }
    }

    override fun initData() {
        super.initData()
        model.setData(this, binding)
        binding.returnImage.setOnClickListener { finish() }
        // When isNullString accepts url, nothing is configured or loaded, yet the back button set
        // above still works.
        if (AllUtlis.isNullString(url)) {
            return
        }
        setView()
        binding.view.loadUrl(url)
    }

    fun setView() {
        // 获得WebSetting对象
        val webSetting = binding.view.settings
        // 优先加载缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This cache mode is overwritten by LOAD_NO_CACHE further down, so that later value is
            // the one in effect.
            webSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        // 图片启动自动加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSetting.loadsImagesAutomatically = true
        } else {
            webSetting.loadsImagesAutomatically = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From HONEYCOMB up, the view renders in software.
            binding.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            binding.view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // 支持JS
        webSetting.javaScriptEnabled = true
        // 关闭缩放功能
        webSetting.setSupportZoom(false)
        webSetting.displayZoomControls = true
        webSetting.useWideViewPort = false
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.loadWithOverviewMode = true
        // 不使用缓存
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        // 激活数据库存储功能
        webSetting.databaseEnabled = true
        binding.view.webChromeClient = object : WebChromeClient() {
            // When isNullString accepts the title, a fixed text is shown instead; otherwise the
            // page title is copied into the title bar.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (AllUtlis.isNullString(title)) {
                    binding.title.text = "用户协议"
                } else {
                    binding.title.text = title
                }
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
