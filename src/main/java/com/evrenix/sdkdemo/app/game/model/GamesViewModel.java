/*
 * Connects calls from the embedded game to the ad loader, the withdrawal flow and the in-app
 * update download. The game reaches this view model through the GameCallback held in callback. Its
 * type code picks an ad format or an action, and its JSON value is parsed with Gson into H5Enty
 * for size and preloading settings. Each ad method builds an AdRequest, puts the result into a
 * view of the binding or shows it without one, sends analytics events, and reports errors and
 * playback stages back to the game through ExportJavaFunction.CallBackToJS. setData must run
 * first: the callback does nothing while activity is null, and banner and feed results read
 * binding and activity when they arrive. The flags ggShow and xxShow, with the JSON saved in jsonV
 * and xxValue, let later callbacks hide, reload or retry feed and banner ads.
 */
package com.evrenix.sdkdemo.app.game.model;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.config.sdkdemo.configure.Configure;
import com.orhanobut.logger.Logger;

import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.evrenix.sdkdemo.JSBridge;
import com.evrenix.sdkdemo.app.game.activity.GamesActivity;
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity;
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity;
import com.evrenix.sdkdemo.dialog.ProgressDialog;
import com.evrenix.sdkdemo.webUtils.H5Enty;
import com.evrenix.sdkdemo.enty.http.base.AppUpdate;
import com.evrenix.sdkdemo.enty.http.users.Login;
import com.evrenix.sdkdemo.http.AllRequest;
import com.evrenix.sdkdemo.interfaces.OnDownloadListener;
import com.evrenix.sdkdemo.interfaces.RequestCall;
import com.evrenix.sdkdemo.utils.AllUtlis;
import com.evrenix.sdkdemo.utils.HandelUser;
import com.evrenix.szllx.databinding.GamesBinding;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;
import com.veltelin.advertisement.base.AdLoader;
import com.veltelin.advertisement.enty.AdRequest;
import com.veltelin.advertisement.enty.AdResult;
import com.veltelin.advertisement.interfac.AdListener;
import com.veltelin.game.callback.GameCallback;
import com.veltelin.mvvm.base.AppManager;
import com.veltelin.mvvm.base.BaseViewModel;
import com.veltelin.mvvm.binding.data.command.BindingCommand;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.HashMap;

import layaair.game.browser.ExportJavaFunction;

public final class GamesViewModel extends BaseViewModel {

    private String jsonV;//记录广告的数据
    /**
     * Set by callback type 5 and cleared by type 6. A feed ad result is attached to binding.news
     * only while it is true, so a result that arrives after a type 6 is dropped.
     */
    private boolean ggShow;
    /**
     * Becomes true only when a banner is attached. While it is false and xxValue holds JSON, every
     * game callback retries the banner.
     */
    private boolean xxShow;
    /**
     * Last banner JSON from callback type 2. It starts empty, so no retry happens before the first
     * banner request.
     */
    private String xxValue = "";
    /**
     * Path of the last downloaded update package, set in updataApk before the installer is
     * launched.
     */
    private String apkFile = "";
    /**
     * Written by callback type 7 with arg as the key; a repeated key replaces the earlier string.
     */
    private HashMap<Integer, String> mapH5Callback = new HashMap<>();
    private GamesActivity activity;
    private GamesBinding binding;
    /**
     * Created on the first updataApk call and reused afterwards, so its isShowing state can block
     * a second download.
     */
    private ProgressDialog pdia;
    /**
     * Entry point for calls coming from the game. Type picks the action, value is usually an
     * H5Enty JSON string, and arg is a banner type or a callback key.
     */
    private GameCallback callback = (type, arg, value, keys) -> {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Runs before the switch on every call from the game, whatever its type. On the first type
        // 2 call xxValue is still empty, so only the switch's own showBanner runs. If that load
        // fails, xxShow stays false, so a following type 3 call first calls showBanner(1, xxValue)
        // and then loads the interstitial.
        if (!xxShow && !TextUtils.isEmpty(xxValue)) {
            showBanner(1, xxValue);
        }
        switch (type) {
            case 1:
                break;
            case 2:
                showBanner(arg, value);
                // Saved after showBanner has started the load, so the retry above covers this
                // banner if it fails. showBanner parses value first, so malformed JSON throws
                // before it is saved.
                xxValue = value;
                break;
            case 3:
                loadInterstitial(value);
                break;
            case 4:
                showRewardVideoAd(value);
                break;
            case 5:
                // Set before loading so the listener attaches the result. Mode 0 also stores value
                // in jsonV for later reloads by type 6.
                ggShow = true;
                loadNativeExpressAd(value, 0);
                break;
            // Hides the feed ad at once and clears ggShow, so an ad loaded afterwards is not
            // attached. It then loads again in mode 1 from the JSON last saved by case 5. If case
            // 5 has never run, jsonV is still null and nothing loads.
            case 6:
                binding.news.setVisibility(View.GONE);
                ggShow = false;
                loadNativeExpressAd(value, 1);
                break;
            case 7:
                mapH5Callback.put(arg, value);
                break;
            case 8:
                loadFullScreenVideoAd(value);
                break;
            case 10:
                withDrawal();
                break;
            case 15:
                // Closes the activity's loading dialog when there is one.
                if (activity != null) {
                    if (activity.getGameDialogLoading() != null) {
                        activity.getGameDialogLoading().dismiss();
                    }
                }
                break;
        }
    };
    private BindingCommand<String> click = new BindingCommand<>(() -> {
        JSBridge.withDrawal();
    });
    private BindingCommand<String> butt = new BindingCommand<>(() -> {
    });
    private BindingCommand<String> addgold = new BindingCommand<>(() -> {
        JSBridge.addGold(1f);
    });
    private BindingCommand<String> logina = new BindingCommand<>(() -> {
    });
    private BindingCommand<String> delLogin = new BindingCommand<>(() -> {

        // Clears the saved user first, then opens the login screen with type 0, the same extra
        // that withDrawal uses when no phone is bound.
        HandelUser.Companion.get().gCUser();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        startActivity(HomeLoginActivity.class, bundle);
    });
    private ObservableBoolean isShow;
    private GamesViewModel yThis = this;

    public GamesViewModel(@NonNull @NotNull Application application) {
        super(application);
        // Starts false. setShow swaps the object itself rather than its value.
        isShow = new ObservableBoolean(false);
    }

    public void setData(@NonNull GamesActivity activity, @NonNull GamesBinding binding) {
        // Must run before the game calls in. callback returns at once while activity is null, and
        // the ad and update methods use activity and binding without null checks.
        this.activity = activity;
        this.binding = binding;
        getData();
    }

    private void getData() {
    }

    public final void logString(@NotNull String value) {
    }

    public Point get() {
        Point point = new Point();
        // getRealSize gives the full display size in pixels, including the areas taken by system
        // bars. activity must already be set.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    //展示banner
    public void showBanner(int type, @NotNull String value) {
        // Only width and preloading come from the game JSON; height is sent as 0 whatever the JSON
        // holds.
        H5Enty h5enty = new Gson().fromJson(value, H5Enty.class);
        AdRequest request = new AdRequest();
        request.setWidth(h5enty.getW());
        request.setHeight(0);
        request.setActivity(activity);
        request.setPreloading(h5enty.getPreloading());
        request.setAdSlot(Configure.banner_name);
        AdLoader loader = new AdLoader(activity, new AdListener() {
            @Override
            public void show(@NotNull AdResult data) {
                // Non-zero codes are ignored here. This leaves xxShow false, so the next game
                // callback retries this banner.
                if (data.getCode() == 0) {
                    data.getDisplay().show(binding.banner, activity);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userid", AppLog.getDid());
                    MobclickAgent.onEvent(getActivity(), "showBannerAd", map);
                    Tracking.setEvent("event_4");
                    // Once this is true, the retry in callback stops, because nothing in this
                    // class resets it apart from setXxShow.
                    xxShow = true;
                }
            }

            @Override
            public void onError(int code, String message) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("message", message);
                // Load failures go back to the game as a JSON object with code and message, under
                // the loadBannerExpressAd name.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadBannerExpressAd", new Gson().toJson(map));
            }

        });
        //加载
        loader.loadBanner(request);

    }

    //展示信息流广告
    public void loadNativeExpressAd(@NotNull String value, int mode) {
        // Mode 0 is a fresh request and saves its JSON. Mode 1 is the reload from callback type 6,
        // which ignores value and uses the saved jsonV.
        if (mode == 0) {
            jsonV = value;
        }
        // Nothing to load again before a feed ad was ever asked for.
        if (jsonV == null) {
            return;
        }
        H5Enty h5enty = new Gson().fromJson(jsonV, H5Enty.class);
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);

        H5Enty screen = new H5Enty();
        screen.setW(point.x);
        screen.setH(point.y);
        // Width is the game's width converted by px2dp. Height runs from the ad's top edge to the
        // bottom of the real screen, plus 20. Example: a screen 2340 px tall with top 1800 gives
        // 2340 - 1800 + 20 = 560 px before conversion.
        int w = AllUtlis.INSTANCE.px2dp(h5enty.getW());
        int h = AllUtlis.INSTANCE.px2dp(screen.getH() - h5enty.getTop() + 20);

        AdRequest request = new AdRequest();
        request.setWidth(w);
        request.setHeight(h);
        request.setActivity(activity);
        request.setPreloading(h5enty.getPreloading());
        // A reload always sends preloading 1, whatever the saved JSON said.
        if (mode == 1) {
            request.setPreloading(1);
        }
        request.setAdSlot(Configure.news_name);
        AdLoader loader = new AdLoader(activity, new AdListener() {
            @Override
            public void show(@NotNull AdResult data) {
                if (data.getCode() == 0) {
                    // ggShow is read when the result arrives, not when the request was made. A
                    // type 6 in between keeps the ad hidden. A mode 1 reload's result is shown
                    // only if a type 5 has set the flag again by then.
                    if (ggShow) {
                        binding.news.setVisibility(View.VISIBLE);
                        data.getDisplay().show(binding.news, activity);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userid", AppLog.getDid());
                        MobclickAgent.onEvent(getActivity(), "showExpressAd", map);
                        Tracking.setEvent("event_2");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("message", message);
                // Errors report code and message to the game under the showFullScreenVideo name.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showFullScreenVideo", new Gson().toJson(map));
            }
        });
        loader.loadNativeExpress(request);
    }

    //加载全屏视频广告
    public void loadFullScreenVideoAd(@NotNull String value) {
        H5Enty h5enty = new Gson().fromJson(value, H5Enty.class);
        // The game's size is replaced by the real screen size, so only preloading is taken from
        // value. get() reads the display again on each call.
        h5enty.setW(get().x);
        h5enty.setH(get().y);
        AdRequest request = new AdRequest();
        request.setHeight(h5enty.getH());
        request.setWidth(h5enty.getW());
        request.setActivity(activity);
        request.setPreloading(h5enty.getPreloading());
        request.setAdSlot(Configure.fullScreen_name);

        new AdLoader(activity, new AdListener() {
            @Override
            public void show(@NotNull AdResult data) {
                if (data.getCode() == 0) {
                    //显示视频
                    data.getDisplay().show(null, activity);
                }
            }

            @Override
            public void onAdClose() {
                // The game gets the playback stages under loadFullScreenVideoAd: code 100 on show,
                // 200 on completion, 201 on skip and 0 on close. Load errors go under
                // showFullScreenVideo with the loader's own code.
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                map.put("message", "视频关闭");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreenVideoAd", new Gson().toJson(map));
                logString("{\"code\": 0,\"message\": \"视频关闭\"}");

            }

            @Override
            public void onAdShow() {
                // Analytics for this format fire in onAdShow rather than on load success, unlike
                // for banner and feed ads.
                HashMap<String, String> map = new HashMap<>();
                map.put("userid", AppLog.getDid());
                MobclickAgent.onEvent(getActivity(), "showFullScreenVideo", map);
                Tracking.setEvent("event_3");
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("code", 100);
                map1.put("message", "视频开始播放");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreenVideoAd", new Gson().toJson(map1));
                logString("{\"code\": 100,\"message\": \"视频开始播放\"}");

            }

            @Override
            public void onError(int code, String message) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("message", message);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showFullScreenVideo", new Gson().toJson(map));
            }

            @Override
            public void onSkippedVideo() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 201);
                map.put("message", "跳过视频播放");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreenVideoAd", new Gson().toJson(map));
                logString("{\"code\": 201,\"message\": \"跳过视频播放\"}");
            }

            @Override
            public void onVideoComplete() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 200);
                map.put("message", "视频播放完毕");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreenVideoAd", new Gson().toJson(map));
                logString("{\"code\": 200,\"message\": \"视频播放完毕\"}");
            }
        }).loadFullScreenVideo(request);
    }

    //加载插屏广告
    public void loadInterstitial(@NotNull String value) {
        // Only width and preloading come from the JSON; height is 0, and no analytics events are
        // sent for this format.
        H5Enty h5enty = new Gson().fromJson(value, H5Enty.class);


        AdRequest request = new AdRequest();
        request.setHeight(0);
        request.setWidth(h5enty.getW());
        request.setActivity(activity);
        request.setPreloading(h5enty.getPreloading());
        request.setAdSlot(Configure.interstitial_name);

        new AdLoader(activity, new AdListener() {
            @Override
            public void show(@NotNull AdResult data) {
                if (data.getCode() == 0) {
                    //显示视频
                    data.getDisplay().show(null, activity);
                }
            }

            @Override
            public void onError(int code, String message) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("message", message);
                // Errors use the loadBannerExpressAd name, the same name showBanner reports under.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadBannerExpressAd", new Gson().toJson(map));
            }

        }).loadInterstitial(request);
    }

    //展示激励视频广告
    public void showRewardVideoAd(@NotNull String value) {
        // Both width and height come from the game JSON here, unlike the full-screen path, which
        // uses the real screen size.
        H5Enty h5enty = new Gson().fromJson(value, H5Enty.class);
        AdRequest request = new AdRequest();
        request.setWidth(h5enty.getW());
        request.setHeight(h5enty.getH());
        request.setActivity(activity);
        request.setPreloading(h5enty.getPreloading());
        request.setAdSlot(Configure.excitation_name);

        new AdLoader(activity, new AdListener() {
            @Override
            public void show(@NotNull AdResult data) {

                if (data.getCode() == 0) {
                    //显示视频
                    data.getDisplay().show(null, activity);
                    // The analytics event for this format also records the result type from
                    // data.getType().
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userid", AppLog.getDid());
                    map.put("type", String.valueOf(data.getType()));
                    MobclickAgent.onEvent(getActivity(), "showAwardVideo", map);
                }
            }

            @Override
            public void onVideoError() {
                // Playback errors report code -1 to the game under showRewardVideoAd, separately
                // from load errors.
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", -1);
                map.put("message", "视频播放失败");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardVideoAd", new Gson().toJson(map));
            }

            @Override
            public void onAdClose() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                map.put("message", "视频关闭");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardVideoAd", new Gson().toJson(map));
            }

            @Override
            public void onAdShow() {
                // Besides tracking, memberDot is called on AllRequest with the key watchmotivideo
                // and an empty second argument, and the game receives code 100.
                Tracking.setEvent("event_1");
                AllRequest.Companion.get().memberDot("watchmotivideo","");
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("code", 100);
                map1.put("message", "视频开始播放");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardVideoAd", new Gson().toJson(map1));

            }

            @Override
            public void onVideoComplete() {
                // Completion sends code 200 and closing sends code 0 as separate messages. No skip
                // callback is handled for this format.
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 200);
                map.put("message", "视频播放完毕");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardVideoAd", new Gson().toJson(map));
            }

            @Override
            public void onError(int code, String message) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", code);
                // The loader's code is passed on, but the message is a fixed text rather than the
                // loader's message.
                map.put("message", "获取视频失败");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardVideoAd", new Gson().toJson(map));
            }

        }).loadRewardVideo(request);
    }


    //提现
    public void withDrawal() {

        // Login data counts as missing when the object is null, its token is empty by
        // isNullString, or its uid is 0. In that case a login request runs first, and its response
        // decides the next screen.
        if (Configure.loginData == null
                || AllUtlis.INSTANCE.isNullString(Configure.loginData.getToken())
                || Configure.loginData.getUid() == 0) {
            AllRequest.Companion.get().login(new RequestCall<Login.Response>() {
                @Override
                public void onError(@NotNull Throwable t) {
                    AllUtlis.INSTANCE.showToast("系统异常，请稍后重试");
                }

                @Override
                public void onNext(@NotNull Login.Response response) {
                    // Code 0 with bindphone 0 sends the user to the login screen with type 0. Code
                    // 0 with any other bindphone opens WithdrawalActivity with grzxUrl. A non-zero
                    // code shows the response's message, and a request failure shows a fixed
                    // toast.
                    if (response.getCode() == 0) {
                        if (response.getData().getBindphone() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            startActivity(HomeLoginActivity.class, bundle);
                        } else
                            AppManager.getAppManager().startActivity(new Intent(activity, WithdrawalActivity.class).putExtra("url", Configure.grzxUrl));
                    } else {
                        AllUtlis.INSTANCE.showToast(response.getMsg());
                    }
                }
            });
        } else {
            // When login data is present, the same bindphone check runs on the saved data without
            // a request.
            if (Configure.loginData.getBindphone() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(HomeLoginActivity.class, bundle);
            } else
                AppManager.getAppManager().startActivity(new Intent(activity, WithdrawalActivity.class).putExtra("url", Configure.grzxUrl));
        }
    }

    /**
     * 升级app
     */
    public void updataApk() {
        // The dialog is kept in pdia and reused. A call made while it is showing returns at once,
        // so no second download starts while the dialog is up.
        if (pdia == null) {
            pdia = new ProgressDialog(activity);
        }

        if (pdia.isShowing()) {
            return;
        }

        AllRequest.Companion.get().appUpdate(activity, new OnDownloadListener() {
            @Override
            public void onDownloadStart(@Nullable AppUpdate.Data data) {
                // With update data present, the dialog cannot be closed by back or by an outside
                // touch. With null data it keeps its earlier settings but is still shown.
                if (data != null) {
                    pdia.setCanceledOnTouchOutside(false);
                    pdia.setCancelable(false);
                }
                pdia.show();
            }

            @Override
            public void onDownloadSuccess(@NotNull File file) {
                // The path is saved before the install is launched, and the dialog is dismissed
                // after the installer call.
                apkFile = file.getPath();
                AllUtlis.INSTANCE.InstallAPK(activity, apkFile);
                pdia.dismiss();
                Logger.d("updata    file :  " + file);
            }

            @Override
            public void onDownloading(int progress) {
                pdia.setProNumber(progress);
                Logger.d("updata   progress :  " + progress);
            }

            @Override
            public void onDownloadFailed(@NotNull Exception e) {
                // A failure only closes the dialog and logs the message; no toast is shown here.
                pdia.dismiss();
                Logger.d("updata   e :  " + e.getMessage());
            }
        });
    }


    //GETS and SETS

    public ObservableBoolean isShow() {
        return isShow;
    }

    public void setShow(@NotNull ObservableBoolean isShow) {
        // Replaces the observable object rather than setting its value.
        this.isShow = isShow;
    }

    public GamesActivity getActivity() {
        return activity;
    }

    public void setActivity(GamesActivity activity) {
        // Ad listeners read activity and binding when results arrive, so replacing them redirects
        // ads still loading. A null activity makes callback ignore further game calls.
        this.activity = activity;
    }

    public BindingCommand<String> getAddgold() {
        return addgold;
    }

    public void setAddgold(@NotNull BindingCommand<String> addgold) {
        this.addgold = addgold;
    }

    public BindingCommand<String> getButt() {
        return butt;
    }

    public void setButt(@NotNull BindingCommand<String> butt) {
        this.butt = butt;
    }

    public GamesBinding getBinding() {
        return binding;
    }

    public void setBinding(GamesBinding binding) {
        this.binding = binding;
    }

    public GameCallback getCallback() {
        return callback;
    }

    public void setCallback(@NotNull GameCallback callback) {
        // Only what getCallback returns after this call changes; anything already holding the
        // earlier callback keeps it.
        this.callback = callback;
    }

    public BindingCommand<String> getClick() {
        return click;
    }

    public void setClick(@NotNull BindingCommand<String> click) {
        this.click = click;
    }

    public BindingCommand<String> getDelLogin() {
        return delLogin;
    }

    public void setDelLogin(@NotNull BindingCommand<String> delLogin) {
        this.delLogin = delLogin;
    }

    public boolean getGgShow() {
        return ggShow;
    }

    public void setGgShow(boolean ggShow) {
        // This is the same flag that callback types 5 and 6 set; a feed result is attached only
        // while it is true.
        this.ggShow = ggShow;
    }

    public String getJsonV() {
        return jsonV;
    }

    public void setJsonV(String jsonV) {
        // A null value makes the mode 1 reload in loadNativeExpressAd return without loading.
        this.jsonV = jsonV;
    }

    public BindingCommand<String> getLogina() {
        return logina;
    }

    public void setLogina(@NotNull BindingCommand<String> logina) {
        this.logina = logina;
    }

    public HashMap<Integer, String> getMapH5Callback() {
        return mapH5Callback;
    }

    public void setMapH5Callback(@NotNull HashMap<Integer, String> mapH5Callback) {
        // Callback type 7 writes into whichever map is set at the time it runs.
        this.mapH5Callback = mapH5Callback;
    }

    public ProgressDialog getPdia() {
        return pdia;
    }

    public void setPdia(ProgressDialog pdia) {
        // updataApk creates a new dialog only when this is null.
        this.pdia = pdia;
    }

    public boolean getXxShow() {
        return xxShow;
    }

    public void setXxShow(boolean xxShow) {
        // Setting this to false while xxValue is non-empty makes the next game callback retry the
        // banner.
        this.xxShow = xxShow;
    }

    public String getXxValue() {
        return xxValue;
    }

    public void setXxValue(@NotNull String xxValue) {
        // An empty string turns off the banner retry in callback.
        this.xxValue = xxValue;
    }

    public final String getApkFile() {
        return apkFile;
    }

    public final void setApkFile(@NotNull String apkFile) {
        this.apkFile = apkFile;
    }

    @NotNull
    public final GamesViewModel getYThis() {
        return yThis;
    }

    public final void setYThis(@NotNull GamesViewModel yThis) {
        // Holds this instance until it is replaced here.
        this.yThis = yThis;
    }


}
