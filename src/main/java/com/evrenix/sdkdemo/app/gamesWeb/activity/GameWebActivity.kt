/*
 * Shows a game page in a full-screen web view behind a loading overlay, and gates entry on login.
 * onCreate shows the overlay and calls getConfig. A successful config sets the game URL, calls
 * loadGame, may load a splash ad onto the overlay, and then either opens WxLoginActivity or sends
 * a login request. Page progress fills the overlay's bar to 50, and after that a countdown timer
 * advances it. The overlay is dismissed only once the model flags isHideSplash, isHideLod and
 * isHideAD allow it, and they are written from several callbacks. State is shared through static
 * H5Url fields, Configure.loginData and static callbacks on GameWeb, H5Connect and
 * WxLoginActivity.
 */
package com.evrenix.sdkdemo.app.gamesWeb.activity

import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.apkfuns.jsbridge.common.IWebView
import com.appsflyer.AppsFlyerLib
import com.config.configure.enty.ConfigEnty
import com.config.configure.enty.H5Url
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.gamesWeb.model.GameWebViewModel
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity
import com.evrenix.sdkdemo.dialog.AdvertDialog
import com.evrenix.sdkdemo.dialog.GameDialogLoading
import com.evrenix.sdkdemo.dialog.OnAdClickListener
import com.evrenix.sdkdemo.enty.http.base.Configer
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.ActivityHandel
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser
import com.evrenix.sdkdemo.utils.X5WebView
import com.evrenix.sdkdemo.webUtils.GameWeb
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.sdkdemo.webUtils.ListenerModule
import com.evrenix.szllx.R
import com.evrenix.szllx.databinding.ActivityGameWebBinding
import com.ss.android.common.applog.TeaAgent
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.game.UMGameAgent
import com.veltelin.advertisement.base.ADBase
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.ForeignCallback
import com.veltelin.mvvm.base.AppManager
import com.veltelin.mvvm.base.BaseActivity

import java.util.Timer

class GameWebActivity : BaseActivity<ActivityGameWebBinding,GameWebViewModel>() {
    /**
     * Stays true for 2 seconds after the first back press; a second press in that window exits the
     * app.
     */
    private var mBackKeyPressed =false
    /**
     * The game web view. It stays null until loadGame runs, and retry paths check it to choose
     * between reload() and loadGame().
     */
    var web: X5WebView?=null
    var errlog: AdvertDialog?=null
    /**
     * The timeout dialog built by time(). The login callback acts only when this is non-null.
     */
    var gameDia: AdvertDialog?=null
    var gameDialogLoading: GameDialogLoading?=null
    /**
     * Half of the game page's load progress, so the page load alone fills the bar to at most 50.
     */
    var proBarNunber:Int=0



    /**
     * The window feature and flags are set before the layout id is returned, because
     * requestFeature has to be called before content is set.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        window.requestFeature(Window.FEATURE_NO_TITLE)
        var decorView =window.decorView
        var option=View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.setSystemUiVisibility(option)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        HandelUser.get().getUser()
        Log.d("veltelin_startActivity","--------   "+  AllUtlis.getProcessName(App.context!!)+"----------")

        // With no token or no positive uid, setCall registers this activity's callbacks first, so
        // WxLoginActivity can report back once it has been opened.
        if (AllUtlis.isNullString(Configure.loginData.token) || Configure.loginData.uid<=0){
            setCall()
            startActivity(WxLoginActivity::class.java)
        }


        return R.layout.activity_game_web
    }

    override fun initVariableId(): Int =1

    override fun initParam() {
        super.initParam()
        //          界面状态相关或获得外部传递参数
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("veltelin_onCreate","--------   "+  AllUtlis.getProcessName(App.context!!)+"----------")

        // Skip the config and loading overlay outside the main app process, for example when
        // another process re-creates this activity; the screen closes at once.
        if (!AllUtlis.getProcessName(App.context!!).equals("com.evrenix.szllx")){
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // The config request and the overlay start before super.onCreate. Later code dereferences
        // gameDialogLoading with !!, and that relies on it being created here.
        getConfig()
        gameDialogLoading= GameDialogLoading(this)
        gameDialogLoading!!.setSrc(Configure.gameStartImageUrl)
        gameDialogLoading!!.show()

        super.onCreate(savedInstanceState)


        Log.d("veltelin_app   Home", System.currentTimeMillis().toString())
    }

    override fun initData() {
//        加载页面相关
        super.initData()
        initErrlog()
        model.setData(this,binding)
        AllUtlis.hideBottomUIMenu(this)

        // GameWeb.call is a static hook, so the latest activity to run initData receives progress.
        GameWeb.call = (object : GameWeb.Call{
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (isFinishing||model==null){
                    return
                }else{
                    if (view==null){
                        return
                    }
                    // Only the game URL counts toward the bar. For example, newProgress 100 gives
                    // 50, and setbar then starts the timer.
                    if (view!!.url.equals(H5Url.gameUrl)){

                        runOnUiThread{
                            proBarNunber=newProgress/2
                            setbar(proBarNunber)
                        }
                    }

                }
            }

        })

    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When gametype is 1, the overlay is dropped on every resume, whatever the state of the
        // splash and load flags.
        if (H5Url.gametype==1){
            gameDialogLoading!!.dismiss()
        }

        TeaAgent.onResume(this)
        UMGameAgent.onResume(this)
        model.updataApk()

        // If the package name stored under this key is now installed, opengame is sent for it on
        // each resume while the stored value stays set.
        val pn=RxSPTool.getString(App.context," Updatedpackage")
        if (!AllUtlis.isNullString(pn)){
           if( AllUtlis.isInstallApp(this,pn)){
               AllRequest.get().opengame(pn)
           }
        }

        // The model's callback is reassigned to H5Connect on every resume.
        H5Connect.get().call = model.getCall()
        Logger.e("AppsFlyer ID  :::::::     "+AppsFlyerLib.getInstance().getAppsFlyerUID(this))

        web?.let {
            ListenerModule.onResume(web as IWebView,"onPause:::::")
        }
    }

    override fun onPause() {
        super.onPause()
        TeaAgent.onPause(this)
        UMGameAgent.onPause(this)
    }

    override fun onBackPressed() {
        // On the reward page, back clears the shown-page marker and uses default handling.
        // Elsewhere it needs a double press to exit.
        if( H5Url.h5UrlShow==H5Url.reward){
            H5Url.h5UrlShow=""
            super.onBackPressed()
        }else{
            if (!mBackKeyPressed){
                AllUtlis.showToast("再按一次退出程序")
                mBackKeyPressed=  true
                // The Timer clears the flag on its own thread after 2000 ms. For example, presses
                // at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s show the toast twice.
                Timer().schedule(object: java.util.TimerTask(){
                    override fun run() {
                        mBackKeyPressed=false
                    }

                },2000)
            }else{
                AppManager.getAppManager().appExit()
            }
        }

    }



    /**
     * Builds the dialog shown when config fails. Clicking it repeats getConfig, so every failure
     * can be retried any number of times.
     */
    fun initErrlog(){


        errlog = AdvertDialog(this)
        errlog!!.call = (object : OnAdClickListener{
            override fun onAdClick() {
                getConfig()
            }

        })

    }

     /**
      * errHttpType closes the config error dialog and fetches config again. login sets isHideAD to
      * 4, and only if the timeout dialog exists does it close that dialog and reload the game
      * view, or load it if none exists.
      */
     fun setCall(){
         WxLoginActivity.callActivity = (object : ActivityHandel {
             override fun errHttpType() {
                 if (isFinishing||model==null){
                     return
                 }else{
                     errlog?.let {
                         errlog!!.dismiss()
                     }
                     getConfig()
                 }
             }

             override fun login() {
                 if (isFinishing||model==null){
                     return
                 }else{
                     model.isHideAD=4
                     gameDia?.let {
                         gameDia!!.dismiss()
                         web?.let {
                             web!!.reload()
                         } ?: run {
                             loadGame()
                         }

                     }
                 }
             }

         })
    }

     /**
      * A nonzero code or a thrown error shows errlog. On success, the splash ad loads first if a
      * session already exists, then the game loads, and then the user is re-read while uid is not
      * positive.
      */
     fun getConfig(){
         AllRequest.get().getConfigEnty(object : RequestCall<Configer.Response>(){
             override fun onNext(v: Configer.Response) {
                 if (isFinishing||model==null){
                     return
                 }else{
                     if (v.code!=0){
                         errlog?.let {
                             errlog!!.show()
                         }
                     }else{

                         if (!AllUtlis.isNullString(Configure.loginData.token) && Configure.loginData.uid>0){
                             getSp()
                         }
                         var data:ConfigEnty=v.data!!

                         H5Url.gameUrl= data.gameUrl
                         loadGame()

                         if (Configure.loginData.uid<=0){

                             HandelUser.get().getUser()

                         }


                         // A uid that is still not positive sends the user to login. Otherwise the
                         // login request runs with the call property as its callback.
                         if(Configure.loginData.uid<=0){

                             AppManager.getAppManager().startActivity(WxLoginActivity::class.java)

                         }else{
                             AllRequest.get().login(call)
                         }
                     }
                 }

             }

             override fun onError(t: Throwable) {
                 if (isFinishing||model==null){
                     return
                 }else{

                     errlog?.let {
                         errlog!!.show()
                     }
                 }
             }
         })
    }

     /**
      * Each call arms a new 15-second watchdog and adds the game web view to binding.view.
      */
     fun loadGame(){
         time()
         GameWeb.get().initWebView(this,H5Url.gameUrl)
         H5Url.h5UrlShow=H5Url.gameUrl;
         web= GameWeb.get().getView(H5Url.gameUrl)
        web?.let {
            binding.view.addView(web!!)
        }

         // When H5Url.type is 0, a second web view for h5Url is shown in view1 on top of the game
         // container.
         if (H5Url.type==0){
        GameWeb.get().initWebView(this,H5Url.h5Url)
        val view=GameWeb.get().getView(H5Url.h5Url)
             binding.view1.visibility=View.VISIBLE;
            binding.view1.addView(view)
        }
     }

     fun getSp(){

         var point=Point()
         this.windowManager.defaultDisplay.getRealSize(point)
         var ao= AdaveOpen()
         ao.activity=this
         // The ad area is the real screen size minus AllUtlis.dp2px(120f) in height. For example,
         // on a 1080x2340 screen where that call returns 360, the area is 1080x1980.
         ao.viewHight=point.y-AllUtlis.dp2px(120f)
         ao.viewWith=point.x
         ao.ad_name= Configure.splash
         var ab=ADBase(this,object: ForeignCallback(){
             override fun show(data: AdaveData) {
                 if (isFinishing||model==null){
                     return
                 }else{
                     // The splash ad is drawn inside the loading overlay's own view.
                     data.openAd.show(gameDialogLoading!!.view!!, this@GameWebActivity)
                 }
             }

             override fun onError(code: Int, message: String) {
                 if (isFinishing||model==null){
                     return
                 }else{
                     Logger.d("splash   code :   $code    message :   $message")
                     // Error (2) and close (3) both mark the ad as finished. The overlay closes
                     // here only if splash and load are already marked 1. Otherwise the timer
                     // closes it later, because it waits for isHideAD to be nonzero.
                     if (model.isHideSplash==1&&model.isHideLod==1){
                         gameDialogLoading!!.dismiss()
                     }
                     model.isHideAD=2
                 }
             }

             override fun onClose(data: AdaveData) {
                 if (isFinishing||model==null){
                     return
                 }else{
                     if (model.isHideSplash==1&&model.isHideLod==1) {
                         gameDialogLoading!!.dismiss()
                     }
                     model.isHideAD = 3
                     Logger.d("splash   onClose :  0000000")
                 }
             }
         })

         ab.loadSplash(ao)
     }


    /**
     * Each read of this getter creates a new callback object, so every retry below passes a fresh
     * one.
     */
    val call: RequestCall<Login.Response>
        get() = object :RequestCall<Login.Response>(){
            override fun onNext(v: Login.Response) {
                if (isFinishing||model==null){
                    return
                }else{
                    // A nonzero code, or an error, shows a dialog whose click sends login again. A
                    // successful response does nothing further here.
                    if (v.code!=0){
                    var dias=AdvertDialog(this@GameWebActivity)
                        dias.call = (object :OnAdClickListener{
                            override fun onAdClick() {

                                AllRequest.get().login(call)
                            }
                        })
                        dias.show()
                        return
                    }

                }
            }

            override fun onError(t: Throwable) {
                if (isFinishing||model==null){
                    return
                }else{
                    var dias=AdvertDialog(this@GameWebActivity)
                    dias.call = (object :OnAdClickListener{
                        override fun onAdClick() {

                            AllRequest.get().login(call)
                        }
                    })
                    dias.show()
                }
            }

        }

    /**
     * The timer starts only when the value is exactly 50, which happens when the game page reports
     * 100.
     */
    fun setbar(int: Int){

        gameDialogLoading?.let {

            gameDialogLoading?.progressBar?.let {
                gameDialogLoading!!.progressBar!!.progress=int
            }
        }
  if (int==50){
      timer.start()
  }
    }

    /**
     * The timer runs for 2000 ms with 200 ms ticks. Each tick adds 4 while progress is 80 or less,
     * then adds 1 and marks the load done. For example, starting at 50, eight ticks reach 82, and
     * the ninth sees a value over 80, sets isHideLod to 1 and moves to 83.
     */
    var timer:CountDownTimer = object :CountDownTimer(2000,200){
        override fun onTick(millisUntilFinished: Long) {
            if (isFinishing||model==null){
                return
            }else{
                if (gameDialogLoading==null){
                    return
                }else if (gameDialogLoading!!.progressBar==null){
                    return
                }else{
                    var proInt:Int=4
                    if (gameDialogLoading!!.progressBar!!.progress>80){
                        model.isHideLod=1
                        // The overlay closes only once the splash flag is 1 and the ad has
                        // reported a nonzero state.
                        if (model.isHideSplash==1&&model.isHideAD!=0){
                            gameDialogLoading!!.dismiss()
                        }
                        proInt=1
                    }
                    if(gameDialogLoading!=null){
                        if( gameDialogLoading!!.progressBar!=null){
                            gameDialogLoading!!.progressBar!!.progress+=proInt
                            Log.d("JsBridge_veltelin","_____  "+(gameDialogLoading!!.progressBar!!.progress))
                        }
                    }
                }
            }
        }

        // Whatever progress was reached, the load is marked done when the countdown ends, so a
        // slow bar cannot hold the overlay open.
        override fun onFinish() {
            if (isFinishing||model==null){
                return
            }else{
                if (gameDialogLoading==null){
                    return
                }else if (gameDialogLoading!!.progressBar==null){
                    return
                }else{
                    model.isHideLod=1
                    if (model.isHideSplash==1&&model.isHideAD!=0){
                        gameDialogLoading!!.dismiss()
                    }
                }

            }
        }

    }

    /**
     * The Handler is bound to the looper of the calling thread. After 15 s the load flag goes back
     * to 0, and if the overlay is still showing, a retry dialog appears.
     */
    fun time(){
        var han=Handler()

        han.postDelayed({

            if (isFinishing||model==null){
                return@postDelayed
            }else{
                model.isHideLod=0
                if (gameDialogLoading==null){
                    return@postDelayed
                }else if (!gameDialogLoading!!.isShowing){
                    return@postDelayed
                }
                gameDia= AdvertDialog(this)
                gameDia!!.call = (object :OnAdClickListener{
                    override fun onAdClick() {
                        // Reload re-arms the watchdog directly, and loadGame re-arms it through
                        // its own call to time(), so each retry gets another 15 s.
                        web?.let {

                            web!!.reload()

                            time()
                        } ?: kotlin.run {

                            loadGame()
                        }



                    }

                })
                gameDia!!.show()
            }

        },15000)
    }



}
