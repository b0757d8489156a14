/*
 * Exposes native functions to page JavaScript as a static JsBridge module: each @JSBridgeMethod
 * becomes callable from the page, and most of them forward to the H5Connect.get() singleton, which
 * does the work. Numbers arrive from JavaScript as Double and are truncated with toInt() before
 * they are forwarded. Methods that take a JBCallback pass it along so the reply can reach the page
 * later, while methods that return a String answer the call directly. The page-opening methods
 * differ only in the fixed code they hand to openWeb, and feedback and webType act without
 * H5Connect.
 */
package com.evrenix.sdkdemo.webUtils

import com.apkfuns.jsbridge.module.JBCallback
import com.apkfuns.jsbridge.module.JSBridgeMethod
import com.apkfuns.jsbridge.module.JsStaticModule
import com.evrenix.sdkdemo.app.home.activity.FeedbackActivity
import com.veltelin.mvvm.base.AppManager
import java.io.IOException

/**
 * Description : 静态注册 类名   此方法的对象是上下文对象,只有方法,没任何属性
 *
 */
class BridgeStitc : JsStaticModule() {


    @JSBridgeMethod
    fun requests(): String {
        // The returned string goes back to the page as the immediate result of the call.
        return H5Connect.get().requests()
    }

    @JSBridgeMethod
    fun finish() {
        H5Connect.get().finish()
    }

    @JSBridgeMethod
    fun showRewardVideoAd(value: String, callback: JBCallback) {
        // The callback is handed over unchanged, so H5Connect decides whether and when the page
        // hears back.
        H5Connect.get().showRewardVideoAd(value, callback)
    }



    @JSBridgeMethod
    fun loadFullScreenVideoAd(value: String, callback: JBCallback) {
        H5Connect.get().loadFullScreenVideoAd(value, callback)
    }


    @JSBridgeMethod
    fun loadNativeExpressAd(value: String, callback: JBCallback){
        H5Connect.get().loadNativeExpressAd(value, callback)
    }

    @JSBridgeMethod
    fun loadNativeAd(value: String, callback: JBCallback){
        H5Connect.get().loadNativeAd(value, callback)
    }

    @JSBridgeMethod
    fun showInteractionExpressAd(value: String, callback: JBCallback){
        H5Connect.get().showInteractionExpressAd(value, callback)
    }

    @JSBridgeMethod
    fun loadBannerExpressAd(value: String, callback: JBCallback) {
        H5Connect.get().loadBannerExpressAd(value, callback)
    }

    /**
     * 存数据
     */
    @JSBridgeMethod
    fun putData(key: String, value: String) {
        H5Connect.get().putData(key, value)
    }

    /**
     * 取数据
     */
    @JSBridgeMethod
    fun getData(key: String): String {
        return H5Connect.get().getData(key)
    }

    /**
     * 存入App数据
     */
    @JSBridgeMethod
    fun putAppData(key: String, value: String) {
        H5Connect.get().putAppData(key, value)
    }

    /**
     * 取App数据
     */
    @JSBridgeMethod
    fun getAppData(key: String): String? {
        // Unlike getData, this result is nullable, so the page may receive null.
        return H5Connect.get().getAppData(key)
    }

    /**
     * 手游上报
     */
    @JSBridgeMethod
    fun appDotLog(key: String, value: String) {
        H5Connect.get().appDotLog(key, value)
    }

    /**
     * H5打点上报
     */
    @JSBridgeMethod
    fun appDotTracKing(key: String) {
        H5Connect.get().appDotTracKing(key)
    }

    /**
     * 打开系统功能
     */
    @JSBridgeMethod
    fun openSystemFun(key: Double) {
        // Converting a Double to an Int truncates toward zero, so a page passing 3.9 reaches
        // H5Connect as 3, and -1.5 reaches it as -1.
        H5Connect.get().openSystemFun(key.toInt())
    }

    /**
     * 获取系统信息
     */
    @JSBridgeMethod
    fun getSystemInfo(key: Double): String {
        return H5Connect.get().getSystemInfo(key.toInt())
    }

    /**
     * 获取原生玩家信息
     */
    @JSBridgeMethod
    fun getUserInfo(): String {
        // This is the synchronous form; getGameUserInfo below reaches the callback overload of
        // getUserInfo instead.
        return H5Connect.get().getUserInfo()
    }


    @JSBridgeMethod
    fun getGameUserInfo(callback: JBCallback) {
        H5Connect.get().getUserInfo( callback)
    }


    /**
     * 领取页面
     */
    @JSBridgeMethod
    fun openReward() {
        // Each page opener passes a fixed code to openWeb: 4 here, 0 for withDrawal, 1 for
        // personal, 2 for both sign-in names, 3 for invitation and 5 for aBonus.
        H5Connect.get().openWeb(4)
    }

    /**
     * 提现
     */
    @JSBridgeMethod
    fun withDrawal() {
        H5Connect.get().openWeb(0)
    }

    /**
     *个人主页
     */
    @JSBridgeMethod
    fun personal() {
        H5Connect.get().openWeb(1)
    }

    /**
     *签到
     */
    @JSBridgeMethod
    fun openSingin() {
        H5Connect.get().openWeb(2)
    }

    /**
     *签到
     */
    @JSBridgeMethod
    fun openSignIn() {
        // This uses the same code as openSingin, so either spelling from the page opens the same
        // page.
        H5Connect.get().openWeb(2)
    }

    /**
     *邀请
     */
    @JSBridgeMethod
    fun invitation() {
        H5Connect.get().openWeb(3)

    }

    /**
     *看广告领取金币页面
     */
    @JSBridgeMethod
    fun aBonus() {
        H5Connect.get().openWeb(5)
    }


    /**
     * 用户反馈界面
     */
    @JSBridgeMethod
    fun feedback() {
        // Bypasses H5Connect and starts FeedbackActivity directly through AppManager.
        AppManager.getAppManager().startActivity(FeedbackActivity::class.java)
    }

    /**
     * 用户隐藏启动页
     */
    @JSBridgeMethod
    fun hideSplash() {
        H5Connect.get().hideSplash()

    }

    /**
     * 去提现界面
     */
    @JSBridgeMethod
    fun minWithDrawal(callback: JBCallback) {
        H5Connect.get().minWithDrawal(callback)
    }


    /**
     * 设置 App 回调
     */
    @JSBridgeMethod
    fun setAppCallback(key: Double, name: String) {
        // Only key is truncated to Int; name is forwarded as given.
        H5Connect.get().setAppCallback(key.toInt(), name);
    }

    /**
     * 获取游戏配置
     */
    @JSBridgeMethod
    fun getGameConfig(): String {
        return H5Connect.get().getGameConfig()
    }

    /**
     * 领取金币
     */
    @JSBridgeMethod
    fun addGold(type: Double, callback: JBCallback) {
        // type is truncated like the other numeric arguments, so 1.0 becomes 1 before the callback
        // is passed along.
        H5Connect.get().addGold(type.toInt(),  callback)
    }


    @JSBridgeMethod
    fun myCoin(callback: JBCallback) {
        H5Connect.get().myCoin( callback)
    }

    /**
     * 关闭banner广告
     */
    @JSBridgeMethod
    fun closeAdBanner() {
        H5Connect.get().closeAdBanner()
    }

    /**
     * 关闭原生插屏广告
     */
    @JSBridgeMethod
    fun closeAdverDialog() {
        H5Connect.get().closeAdverDialog()
    }
    /**
     * 微信绑定
     */
    @JSBridgeMethod
    fun bindWx(callback: JBCallback) {
        H5Connect.get().bindWx( callback)
    }


    /**
     * 微信 分享
     */
    @JSBridgeMethod
    fun sharWX(value: String, callback: JBCallback) {
        H5Connect.get().sharWX(value, callback)
    }

    /**
     * 生成分享图片
     */
    @JSBridgeMethod
    @Throws(IOException::class)
    fun createSharImage(value: String, callback: JBCallback) {
        // @Throws only declares IOException for Java callers; the body itself just forwards.
        H5Connect.get().createSharImage(value, callback)
    }


    /**
     * 获取分享的 数据
     */
    @JSBridgeMethod
    fun getShareInvita(callback: JBCallback) {
        H5Connect.get().getShareInvita( callback)
    }


    /**
     * 授权
     */
    @JSBridgeMethod
    fun authid(value: String, callback: JBCallback) {
        H5Connect.get().authid(value, callback)
    }

    /**
     * 设置访问服务器开发环境和正式环境
     */
    @JSBridgeMethod
    fun setServerUrl() {
        H5Connect.get().setServerUrl()
    }

    @JSBridgeMethod
    @Deprecated("临时提供")
    fun webType(type: Double) {
        // Writes the static type of com.config.configure.enty.H5Url, not the H5Url object in this
        // package.
        com.config.configure.enty.H5Url.type = type.toInt()
    }

    /*签到*/
    @JSBridgeMethod
    fun signinSurface(): String {
        return H5Connect.get().signinSurface()
    }


    /*打开游戏*/
    @JSBridgeMethod
    fun launchApp(packName: String, dowUrl: String) {
        H5Connect.get().launchApp(packName, dowUrl)
    }


    /*绑定手机号*/
    @JSBridgeMethod
    fun setBindphone(b: Double) {
        H5Connect.get().setBindphone(b.toInt())
    }


    @JSBridgeMethod
    fun withdrawal(b: Double,callback: JBCallback) {
        // This is distinct from withDrawal above, which only opens page code 0; this method
        // forwards b truncated to Int together with the callback.
        H5Connect.get().withdrawal(b.toInt(), callback)
    }


    @JSBridgeMethod
    fun gameType(type: Double) {
    }


}
