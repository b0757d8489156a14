/*
 * Static methods that link the game's JavaScript to native features. Most of them pass a fixed
 * action code to the interactive method of the H5interactive singleton, along with an int argument
 * truncated from a double and one string in the third or fourth slot. The two tracking methods
 * call Tracking.setEvent directly. getUserInfo, getGoldConfig and getGameConfig answer at once
 * instead: each builds a response from shared state (the HandelUser user or Configure's static
 * fields), turns it into JSON with Gson and sends it through ExportJavaFunction.CallBackToJS,
 * tagged with its own method name.
 */
package com.evrenix.sdkdemo;

import com.config.sdkdemo.configure.Configure;
import com.evrenix.sdkdemo.utils.HandelUser;
import com.orhanobut.logger.Logger;

import com.config.configure.enty.ConfigEnty;
import com.config.configure.enty.LoginData;
import com.google.gson.Gson;
import com.evrenix.sdkdemo.enty.http.base.Configer;
import com.evrenix.sdkdemo.enty.http.users.Login;
import com.evrenix.sdkdemo.utils.AllUtlis;
import com.evrenix.sdkdemo.utils.H5interactive;
import com.reyun.tracking.sdk.Tracking;

import layaair.game.browser.ExportJavaFunction;

public class JSBridge {

    /**
     * Does the same as tracKingEvent.
     */
    @Deprecated
    public static void tracking_event(String event) {
        Tracking.setEvent(event);
    }

    /**
     * 线上统计 已废弃
     *
     * @param event 事件
     * @param info  内容
     */
    @Deprecated
    public static void appLog_dot(String event, String info) {
        // Same call as appLogDot.
        H5interactive.Companion.get().interactive(1, 0, info, event);
    }

    public static void tracKingEvent(String event) {
        Tracking.setEvent(event);
    }

    /**
     * 线上统计
     *
     * @param event 事件
     * @param info  内容
     */
    public static void appLogDot(String event, String info) {
        // The info text goes in the third slot and the event in the fourth, the reverse of the
        // parameter order.
        H5interactive.Companion.get().interactive(1, 0, info, event);
    }

    /**
     * 上传错误日志
     *
     * @param event 事件
     * @param info  内容
     */
    public static void onError(String event, String info) {
        // Same slot layout as appLogDot, under a different action code.
        H5interactive.Companion.get().interactive(12, 0, info, event);
    }

    /**
     * 打开反馈页面
     */
    public static void feedback() {
        H5interactive.Companion.get().interactive(18, 0, "", "");
    }

    /**
     * 请求服务器
     */
    public static void requests() {
        H5interactive.Companion.get().interactive(11, 0, "", "");
    }

    /**
     * 关闭广告
     */
    public static void close_adver_dialog(String method) {
        // Unlike the ad loaders, the callback name goes in the fourth slot, not the third.
        H5interactive.Companion.get().interactive(6, 0, "", method);
    }

    /**
     * 加载 广告
     *
     * @param type   参数
     * @param method 回调
     */
    public static void loadBannerExpressAd(double type, String method) {
        // The (int) cast truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1; NaN becomes
        // 0 and values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        H5interactive.Companion.get().interactive(2, (int) type, method, "");
    }

    /**
     * 展示 插屏广告
     *
     * @param method 回调
     */
    public static void showInteractionExpressAd(String method) {
        H5interactive.Companion.get().interactive(3, 0, method, "");
    }

    /**
     * 展示 激励视频广告
     *
     * @param type   参数
     * @param method 回调
     */
    public static void showRewardVideoAd(double type, String method) {
        H5interactive.Companion.get().interactive(4, (int) type, method, "");

    }

    /**
     * 加载 原生模版广告
     *
     * @param method 回调
     */
    public static void loadNativeExpressAd(String method) {
        H5interactive.Companion.get().interactive(5, 0, method, "");
    }

    /**
     * 加载 全屏广告
     *
     * @param type   参数
     * @param method 回调
     */
    public static void loadFullScreenVideoAd(double type, String method) {
        H5interactive.Companion.get().interactive(8, (int) type, method, "");
    }

    /**
     * 打开 设置方法
     *
     * @param type 参数
     */
    public static void openSystemFun(double type) {
        H5interactive.Companion.get().interactive(9, (int) type, "", "");
    }

    /**
     * 提现页面
     */
    public static void withDrawal() {
        H5interactive.Companion.get().interactive(10, 0, "", "");
    }

    /**
     * 设置 App 回调
     *
     * @param type   参数
     * @param method 回调
     */
    public static void setAppCallback(double type, String method) {
        H5interactive.Companion.get().interactive(7, (int) type, method, "");
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo() {
        // Answers synchronously: both branches send a response tagged "getUserInfo", so the script
        // always gets a reply, with code 0 or -1.
        Login.Response response = new Login.Response();
        LoginData enty = new LoginData();
        // Only a positive uid counts as logged in; uid 0 or below takes the failure branch.
        if (HandelUser.Companion.get().getUser().getUid() > 0) {
            response.setCode(0);
            response.setMsg("成功");
            enty.setUid(HandelUser.Companion.get().getUser().getUid());
            response.setData(enty);
            ExportJavaFunction.CallBackToJS(JSBridge.class, "getUserInfo", new Gson().toJson(response));
        } else {
            response.setCode(-1);
            response.setMsg("失败");
            // The uid is still sent on failure, so the script receives the raw value (for example
            // 0) alongside code -1.
            enty.setUid(HandelUser.Companion.get().getUser().getUid());
            response.setData(enty);
            ExportJavaFunction.CallBackToJS(JSBridge.class, "getUserInfo", new Gson().toJson(response));
        }
    }

    /**
     * 增加金币
     *
     * @param money 金币数量
     */
    public static void addGold(double money) {
        // The amount is truncated before sending, so 10.9 passes 10.
        H5interactive.Companion.get().interactive(13, (int) money, "", "");
    }

    /**
     * 获取系统信息
     */
    public static void getSystemInfo(double money) {
        // The double argument is truncated and passed as the int argument of action code 0.
        H5interactive.Companion.get().interactive(0, (int) money, "", "");
    }

    /**
     * 金币记录
     */
    public static void myCoin() {
        H5interactive.Companion.get().interactive(14, 0, "", "");
    }

    /**
     * 隐藏闪屏页
     */
    public static void hideSplash() {
        H5interactive.Companion.get().interactive(15, 0, "", "");
    }

    /**
     * 提现页面
     */
    public static void minWithDrawal() {
        H5interactive.Companion.get().interactive(16, 0, "", "");
    }

    /**
     * 签到页面
     */
    public static void signIn() {
        H5interactive.Companion.get().interactive(17, 0, "", "");
    }

    /**
     * 获取金币配置
     */
    public static void getGoldConfig(double money) {
        // Success depends only on Configure.coin_config; Configure.gameConfig is not checked.
        Configer.Response response = new Configer.Response();
        ConfigEnty enty = new ConfigEnty();
        // Succeeds when isNullString reports coin_config as not null-or-empty.
        if (!AllUtlis.INSTANCE.isNullString(Configure.coin_config)) {
            response.setCode(0);
            response.setMsg("成功");
            enty.setCoin_config(Configure.coin_config);
            // Only the success branch carries gameConfig; the failure payload leaves it unset.
            enty.setGameConfig(Configure.gameConfig);
            response.setData(enty);
            // The response is serialized twice, once for the log line and once for the callback.
            Logger.d("getGoldConfig    " + new Gson().toJson(response));
            ExportJavaFunction.CallBackToJS(JSBridge.class, "getGoldConfig", new Gson().toJson(response));
        } else {
            response.setCode(-1);
            response.setMsg("失败");
            // On failure coin_config is still copied as it stands, whatever isNullString rejected.
            enty.setCoin_config(Configure.coin_config);
            response.setData(enty);
            ExportJavaFunction.CallBackToJS(JSBridge.class, "getGoldConfig", new Gson().toJson(response));
        }
    }


    /**
     * 获取游戏配置
     */
    public static void getGameConfig(double money) {
        // Builds the same payload as getGoldConfig, under the same condition; only the log tag and
        // the callback name differ.
        Configer.Response response = new Configer.Response();
        ConfigEnty enty = new ConfigEnty();
        if (!AllUtlis.INSTANCE.isNullString(Configure.coin_config)) {
            response.setCode(0);
            response.setMsg("成功");
            enty.setCoin_config(Configure.coin_config);
            enty.setGameConfig(Configure.gameConfig);
            response.setData(enty);
            Logger.d("getGameConfig    " + new Gson().toJson(response));
            ExportJavaFunction.CallBackToJS(JSBridge.class, "getGameConfig", new Gson().toJson(response));
        } else {
            response.setCode(-1);
            response.setMsg("失败");
            enty.setCoin_config(Configure.coin_config);
            response.setData(enty);
            ExportJavaFunction.CallBackToJS(JSBridge.class, "getGameConfig", new Gson().toJson(response));
        }
    }

}
