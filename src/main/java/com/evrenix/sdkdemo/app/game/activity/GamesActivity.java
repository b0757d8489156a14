package com.evrenix.sdkdemo.app.game.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.config.sdkdemo.configure.Configure;
import com.orhanobut.logger.Logger;
import com.ss.android.common.applog.TeaAgent;

import com.bytedance.applog.AppLog;
import com.evrenix.sdkdemo.app.game.model.GamesViewModel;
import com.evrenix.sdkdemo.dialog.GameDialogLoading;
import com.evrenix.sdkdemo.utils.AllUtlis;
import com.evrenix.sdkdemo.utils.H5interactive;
import com.evrenix.szllx.b.GamesBinding;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.message.PushAgent;
import com.veltelin.game.plugin.CacheProxy;
import com.veltelin.game.plugin.GamePlugin;
import com.veltelin.game.plugin.GameProxy;
import com.veltelin.game.plugin.GamePluginImpl;
import com.veltelin.mvvm.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import layaair.game.browser.ConchJNI;
import layaair.game.conch.ILayaEventListener;

/*
开始游戏页面
 */

public final class GamesActivity extends BaseActivity<GamesBinding, GamesViewModel> {
    private GamesActivity self = this;
    private GameProxy mProxy;
    private GamePlugin mPlugin;
    private GameDialogLoading gameDialogLoading;
    private View gameView;
    private boolean isExit = false;
    private Handler mHandler;
    private Runnable runnable;
    private boolean isLoad = false;
    /**
     * Empty listener registered with the engine; engine destroy and exit events are ignored.
     */
    private ILayaEventListener listener = new ILayaEventListener() {
        public void destory() {
        }

        public void ExitGame() {
        }
    };


    public final GamesActivity getA() {
        return this.self;
    }

    public final void setA(GamesActivity self) {
        Intrinsics.checkParameterIsNotNull(self, "<set-?>");
        this.self = self;
    }

    public final GameDialogLoading getGameDialogLoading() {
        return this.gameDialogLoading;
    }

    public final void setGameDialogLoading(GameDialogLoading gameDialogLoading) {
        this.gameDialogLoading = gameDialogLoading;
    }

    public final View getGameView() {
        return this.gameView;
    }

    public final void setGameView(View gameView) {
        this.gameView = gameView;
    }

    public final boolean isExit() {
        return this.isExit;
    }

    public final void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    public final Handler getMHandler() {
        return this.mHandler;
    }

    public final void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public final Runnable getRunnable() {
        return this.runnable;
    }

    public final void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final boolean isLoad$app_defauRelease() {
        return this.isLoad;
    }

    public final void setLoad$app_defauRelease(boolean isLoad) {
        this.isLoad = isLoad;
    }

    public final ILayaEventListener getListener() {
        return this.listener;
    }

    public final void setListener(ILayaEventListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }

    public int initContentView(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN; requestFeature
        // must run before the content view is set.
        this.getWindow().requestFeature(1);
        this.getWindow().addFlags(1024);
        return 2131361825;
    }

    public int initVariableId() {
        return 1;
    }

    public void initData() {
        super.initData();
        this.gameDialogLoading = new GameDialogLoading(this);
        GameDialogLoading dialog = this.gameDialogLoading;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        dialog.setSrc(Configure.gameStartImageUrl);
        dialog = this.gameDialogLoading;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        // The loading dialog is shown before the engine starts; nothing here dismisses it.
        dialog.show();
        PushAgent.getInstance(this).onAppStart();
        // The same device id is used as the user id for every analytics SDK, so they can be
        // matched against each other.
        AppLog.setUserUniqueID(AppLog.getDid());
        MobclickAgent.onProfileSignIn(AppLog.getDid());
        Tracking.setRegisterWithAccountID(AppLog.getDid());
        ((GamesViewModel)this.model).setData(this, (GamesBinding)this.binding);
        AllUtlis.INSTANCE.hideBottomUIMenu(this);
        H5interactive.Companion.get().setActivity(this);
        // Registers this activity and the view model callback with the shared H5interactive
        // singleton, so later JS bridge calls reach this screen.
        H5interactive.Companion.get().setCallback(((GamesViewModel)this.model).getCallback());
        UMGameAgent.init(this);
        Logger.d("开始加载游戏111    " + Configure.gameUrl);
        if (!this.isExit) {
            if (AllUtlis.INSTANCE.isNullString(Configure.gameUrl)) {
                // isExit is reused as a "still waiting for the URL" flag; the retry loop stops
                // once it turns false.
                this.isExit = true;
                this.mHandler = new Handler();
                // 游戏地址为空时每秒重试一次，拿到地址后再启动引擎
                this.runnable = new Runnable() {
                    public final void run() {
                        Handler handler;
                        // This keeps polling every 1000 ms only while the URL is empty and the
                        // wait is still active; otherwise it starts the engine once.
                        if (AllUtlis.INSTANCE.isNullString(Configure.gameUrl) && GamesActivity.this.isExit()) {
                            handler = GamesActivity.this.getMHandler();
                            if (handler == null) {
                                Intrinsics.throwNpe();
                            }

                            handler.postDelayed(GamesActivity.this.getRunnable(), 1000L);
                        } else {
                            handler = GamesActivity.this.getMHandler();
                            if (handler == null) {
                                Intrinsics.throwNpe();
                            }

                            // Removes any repost already queued so the engine is not started
                            // twice.
                            handler.removeCallbacks(GamesActivity.this.getRunnable());
                            GamesActivity.this.setExit(false);
                            GamesActivity.this.initEngine();
                        }

                    }
                };
                Handler handler = this.mHandler;
                if (handler == null) {
                    Intrinsics.throwNpe();
                }

                handler.post(this.runnable);
            } else {
                this.initEngine();
            }
        }
    }

    /**
     * Builds the plugin, sets a cache proxy and the game URL, then attaches the game view to the
     * container; isLoad is set last.
     */
    public final void initEngine() {
        File cacheDir = this.getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, "this.cacheDir");
        this.mProxy = new CacheProxy(cacheDir);
        this.mPlugin = new GamePluginImpl(this);
        GamePlugin plugin = this.mPlugin;
        if (plugin == null) {
            Intrinsics.throwNpe();
        }

        plugin.setProxy(mProxy);
        plugin = this.mPlugin;
        if (plugin == null) {
            Intrinsics.throwNpe();
        }

        // Both parameters must be set before getGameView, because that call is what starts loading
        // the game.
        plugin.setParam("localize", "false");
        plugin = this.mPlugin;
        if (plugin == null) {
            Intrinsics.throwNpe();
        }

        plugin.setParam("gameUrl",  Configure.gameUrl);
        plugin = this.mPlugin;
        if (plugin == null) {
            Intrinsics.throwNpe();
        }

        plugin.setEventListener(3, listener);
        plugin = this.mPlugin;
        if (plugin == null) {
            Intrinsics.throwNpe();
        }

        this.gameView = plugin.getGameView();
        if (this.gameView != null) {
            View view = this.gameView;
            if (view == null) {
                Intrinsics.throwNpe();
            }

            ViewParent parent = view.getParent();
            // A view can have only one parent; it is removed from any old parent before it is
            // added to the container.
            if (parent != null) {
                ((ViewGroup)parent).removeView(view);
            }
        }

        ((GamesBinding)this.binding).gameContainer.removeAllViews();
        // With no game view from the plugin the container stays empty.
        if (this.gameView != null) {
            ((GamesBinding)this.binding).gameContainer.addView(this.gameView);
        }
        // The lifecycle methods only touch the plugin once this is true, so a pause or destroy
        // during the URL wait is a no-op.
        this.isLoad = true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void initParam() {
        super.initParam();
    }

    protected void onResume() {
        super.onResume();
        TeaAgent.onResume(this);
        MobclickAgent.onResume(this);
        if (this.isLoad) {
            GamePlugin plugin = this.mPlugin;
            if (plugin == null) {
                Intrinsics.throwNpe();
            }

            plugin.resume();
        }

        // The map is read at key 1 on resume and key 2 on pause, but the guard only checks that it
        // is non-empty; if the key is missing, RunJS gets null.
        if (((GamesViewModel)this.model).getMapH5Callback().size() > 0) {
            ConchJNI.RunJS((String) ((GamesViewModel)this.model).getMapH5Callback().get(1));
        }

        model.updataApk();
    }

    protected void onPause() {
        super.onPause();
        TeaAgent.onPause(this);
        MobclickAgent.onPause(this);
        // The JS pause hook runs before the engine is paused, so the script can still execute.
        if (((GamesViewModel)this.model).getMapH5Callback().size() > 0) {
            ConchJNI.RunJS((String) ((GamesViewModel)this.model).getMapH5Callback().get(2));
        }

        if (this.isLoad) {
            GamePlugin plugin = this.mPlugin;
            if (plugin == null) {
                Intrinsics.throwNpe();
            }

            plugin.pause();
        }

    }

    protected void onStop() {
        super.onStop();
        if (this.isLoad) {
            GamePlugin plugin = this.mPlugin;
            if (plugin == null) {
                Intrinsics.throwNpe();
            }

            plugin.stop();
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // A wait for the game url ends with the screen.
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.runnable);
        }
        if (this.isLoad) {
            GamePlugin plugin = this.mPlugin;
            if (plugin == null) {
                Intrinsics.throwNpe();
            }

            plugin.destroy();
        }

    }

}
