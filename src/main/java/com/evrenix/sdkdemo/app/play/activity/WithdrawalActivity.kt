/*
 * Shows a wallet web page inside this activity, using a BridgeWebView that AWebView shares and
 * looks up by the url extra. initParam reads the url and gets the view. initData loads wallet data
 * when none is cached and mounts the view, or closes the screen when there is no view. Each
 * onResume pushes the cached wallet data and the current coin total to the page through the
 * showView and setCoin bridge handlers, and may report a saved game package as opened. The back
 * key is first offered to the page's _Native_backListener.
 */
package com.evrenix.sdkdemo.app.play.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebView
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.play.model.WithdrawalViewModel
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.enty.http.gold.Wallet
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.interfaces.WebviewTitle
import com.evrenix.sdkdemo.ui.webview.AWebView
import com.evrenix.sdkdemo.ui.webview.CallWebView
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.szllx.BR
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityWithdrawalBinding
import com.veltelin.mvvm.base.BaseActivity

class WithdrawalActivity : BaseActivity<ActivityWithdrawalBinding, WithdrawalViewModel>() {

    companion object{
        var  goldNum = ""
    }
    var web : BridgeWebView? = null
    var url : String = ""

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun initParam() {
        super.initParam()
        if(intent != null){
            // The launching intent must carry a "url" extra; if it is missing, !! throws here.
            url = intent.getStringExtra("url")!!
        }
        // as the wallet call does, the page views are set up from the application context when
        // no page has set them up yet
        if (AWebView.get().callWebView == null) AWebView.get().initWebView(App.context!!, url)
        // getView can give null, which initData answers with a log-in toast and finish.
        web = AWebView.get().getView(url)
        // Replaces the shared page-finished callback with an empty one, so nothing runs when this
        // page finishes loading.
        AWebView.get().call = (object : AWebView.WebViewCall{
            override fun onPageFinished(view: WebView?, url: String?) {
            }
        })
    }

    override fun initData() {
        super.initData()
        // Wallet data is fetched only when none is cached and the shared controller exists.
        // Otherwise the view is looked up again, and onResume pushes the cached data.
        if(CallWebView.walletData == null && AWebView.get().callWebView != null){
            AWebView.get().callWebView!!.wallet(object : RequestCall<Wallet.Response>(){
                override fun onNext(da: Wallet.Response) {
                    // The wallet reply goes to the page as JSON through the showView handler, and
                    // the page's answer is ignored.
                    web!!.callHandler("showView", Gson().toJson(da), object : CallBackFunction{
                        override fun onCallBack(data: String?) {
                        }
                    })
                }
                override fun onError(t: Throwable) {
                    // On failure the page still gets a showView call, carrying the same
                    // Wallet.Response shape with code -1 and the error message.
                    val  res = Wallet.Response()
                    res.code = -1
                    res.msg = t.message.toString()
                    web!!.callHandler("showView", Gson().toJson(res), object : CallBackFunction{
                        override fun onCallBack(data: String?) {
                        }
                    })
                }
            })
        }else{
            web = AWebView.get().getView(url)
        }

        model.setData(this,binding)

        // Replaces the shared title callback with one that ignores titles.
        AWebView.get().titleCall = (object : WebviewTitle {
            override fun onTitle(title: String?) {

            }
        })

        if(web != null){
            // Clears the container so the shared web view is its only child.
            binding.view.removeAllViews()
            binding.view.addView(web!!)
        }else{
            AllUtlis.showToast("请先登录")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This static field is set again on every resume, so it points at this screen's image view
        // while the screen is in front.
        CallWebView.imag = binding.image
        if(web != null){
            // walletData can still be null here if the fetch started in initData has not answered
            // yet; Gson then serializes it as the text "null".
            web!!.callHandler("showView", Gson().toJson(CallWebView.walletData), object : CallBackFunction{
                override fun onCallBack(data: String?) {
                    Logger.d("showView : $data")
                }
            })
        }

        // A saved package name that is non-empty and installed on the device is reported through
        // opengame on every resume.
        val packageName = RxSPTool.getString(App.context, " Updatedpackage")
        if (!AllUtlis.isNullString(packageName)){
            if(AllUtlis.isInstallApp(this, packageName)){
                AllRequest.get().opengame(packageName)
            }
        }

        // Builds a success reply from local values without a network call. For example, a stored
        // total of 1500 reaches the page as coin "1500" with code 0, along with the current
        // gameShut value.
        val res = Mycoin.Response()
        res.code = 0
        res.data = Mycoin.Data()
        res.data!!.coin = Configure.getAllCoin().toString()
        res.data!!.gameShut = Configure.getGameShut()
        res.msg = "成功"
        // Unlike the guarded showView call above, this dereferences web directly and assumes
        // initData kept a non-null view.
        web!!.callHandler("setCoin", Gson().toJson(res), object : CallBackFunction{
            override fun onCallBack(data: String?) {
                Logger.d("showView : $data")
            }
        })
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdrawal
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if(web == null) return false
            // evaluateJavascript returns the result as JSON text. A function returning false
            // arrives as "false", and a missing function or an undefined result arrives as "null";
            // both let the native back run. "true" means the page handled back itself.
            web?.evaluateJavascript("javascript:_Native_backListener()", object :
                ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    if ("false".equals(value) || "null".equals(value)) {
                        goBack()
                    }
                    if ("true".equals(value)) {
                    }

                }
            })
        }
        // Back is handled here; other keys, such as volume, go on to the system.
        return KeyEvent.KEYCODE_BACK == keyCode || super.onKeyDown(keyCode, event)
    }

    /**
     * Moves the shared view back one page and pushes the cached wallet data to it again, or
     * finishes the activity when there is no history.
     */
    fun goBack(){
        if (web!!.canGoBack()) {
            web!!.goBack()
            web!!.callHandler("showView", Gson().toJson(CallWebView.walletData), object : CallBackFunction{
                override fun onCallBack(data: String?) {
                }
            })
        } else {
            finish()
        }
    }
}
