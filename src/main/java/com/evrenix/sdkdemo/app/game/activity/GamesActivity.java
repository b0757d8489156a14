/*
 * Full-screen activity that shows a loading dialog, starts the analytics and push agents, and
 * registers itself and its model's callback with H5interactive before starting the game plugin.
 * The engine starts in initEngine once Configure.gameUrl is non-empty; until then a Handler checks
 * again every second. initEngine builds the plugin with a cache proxy and the URL, puts its view
 * into gameContainer and sets isLoad. The lifecycle callbacks pass resume, pause, stop and destroy
 * to the plugin only after that, and on resume and pause they also run script text stored in the
 * model's callback map.
 */
package com.evrenix.sdkdemo.app.game.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.config.sdkdemo.configure.Configure;
import com.orhanobut.logger.Logger;
import com.ss.android.common.applog.TeaAgent;

import com.bytedance.applog.AppLog;
import com.evrenix.sdkdemo.app.game.model.GamesViewModel;
import com.evrenix.sdkdemo.dialog.GameDialogLoading;
import com.evrenix.sdkdemo.utils.AllUtlis;
import com.evrenix.sdkdemo.utils.H5interactive;
import com.evrenix.szllx.BR;
import com.evrenix.szllx.R;
import com.evrenix.szllx.databinding.GamesBinding;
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
    /**
     * Points at this instance; the setter throws on null.
     */
    private GamesActivity self = this;
    private GameProxy mProxy;
    private GamePlugin mPlugin;
    private GameDialogLoading gameDialogLoading;
    private View gameView;
    /**
     * True while waiting for a game URL; the retry runnable reposts itself only while this stays
     * true.
     */
    private boolean isExit = false;
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Set only at the end of initEngine. It guards every mPlugin call, since mPlugin stays null
     * until the engine starts.
     */
    private boolean isLoad = false;
    /**
     * Both handlers are empty, so events the plugin delivers through this listener have no effect
     * here.
     */
    private ILayaEventListener listener = new ILayaEventListener() {
        public void destory() {
        }

        public void ExitGame() {
        }
    };


    public final GamesActivity getSelf() {
        return this.self;
    }

    public final void setSelf(GamesActivity self) {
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

    public final boolean isLoad() {
        return this.isLoad;
    }

    public final void setLoad(boolean isLoad) {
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
        // requestFeature must run before the content view is set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the game fills the screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_games;
    }

    public int initVariableId() {
        // Binds the view model to the layout variable named viewModel.
        return BR.viewModel;
    }

    public void initData() {
        super.initData();
        this.gameDialogLoading = new GameDialogLoading(this);
        this.gameDialogLoading.setSrc(Configure.gameStartImageUrl);
        this.gameDialogLoading.show();
        PushAgent.getInstance(this).onAppStart();
        // The device id from AppLog serves as the user id for AppLog, MobclickAgent and Tracking
        // alike.
        AppLog.setUserUniqueID(AppLog.getDid());
        MobclickAgent.onProfileSignIn(AppLog.getDid());
        Tracking.setRegisterWithAccountID(AppLog.getDid());
        // Gives the model this activity and binding before its callback is handed to
        // H5interactive.
        this.model.setData(this, this.binding);
        AllUtlis.INSTANCE.hideBottomUIMenu(this);
        H5interactive.Companion.get().setActivity(this);
        H5interactive.Companion.get().setCallback(this.model.getCallback());
        UMGameAgent.init(this);
        Logger.d("开始加载游戏111    " + Configure.gameUrl);
        // isExit starts false, so this branch runs on the first initData call.
        if (!this.isExit) {
            if (AllUtlis.INSTANCE.isNullString(Configure.gameUrl)) {
                this.isExit = true;
                this.mHandler = new Handler();
                // 游戏地址为空时每秒重试一次，拿到地址后再启动引擎
                this.runnable = new Runnable() {
                    public final void run() {
                        // Retries while the URL is still empty. Example: the URL arrives 2.5 s
                        // after the first post, so checks run at 0, 1, 2 and 3 s, and the 3 s
                        // check starts the engine. If isExit is cleared elsewhere, the next check
                        // starts the engine even with an empty URL.
                        if (AllUtlis.INSTANCE.isNullString(Configure.gameUrl) && GamesActivity.this.isExit()) {
                            GamesActivity.this.getMHandler().postDelayed(GamesActivity.this.getRunnable(), 1000L);
                        } else {
                            // Drops any pending copy of this runnable and clears isExit before
                            // starting the engine, so the loop can't start it twice.
                            GamesActivity.this.getMHandler().removeCallbacks(GamesActivity.this.getRunnable());
                            GamesActivity.this.setExit(false);
                            GamesActivity.this.initEngine();
                        }

                    }
                };
                this.mHandler.post(this.runnable);
            } else {
                this.initEngine();
            }
        }
    }

    public final void initEngine() {
        File cacheDir = this.getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, "this.cacheDir");
        // The proxy gets the app's cache directory from getCacheDir.
        this.mProxy = new CacheProxy(cacheDir);
        this.mPlugin = new GamePluginImpl(this);
        this.mPlugin.setProxy(mProxy);
        this.mPlugin.setParam("localize", "false");
        // The URL is read at this moment; later changes to Configure.gameUrl don't reach the
        // plugin.
        this.mPlugin.setParam("gameUrl",  Configure.gameUrl);
        this.mPlugin.setEventListener(3, listener);
        this.gameView = this.mPlugin.getGameView();
        if (this.gameView != null) {
            // A view can have only one parent, and addView throws if the child is still attached,
            // so the game view is detached first.
            ViewParent parent = this.gameView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(this.gameView);
            }
        }

        // Clears the container so that a repeated initEngine doesn't stack game views.
        this.binding.gameContainer.removeAllViews();
        // With no game view from the plugin the container stays empty.
        if (this.gameView != null) {
            this.binding.gameContainer.addView(this.gameView);
        }
        // Set even when the plugin returned no view, so later lifecycle calls still reach the
        // plugin.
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
            // The plugin resumes before the stored resume script runs; onPause uses the reverse
            // order.
            this.mPlugin.resume();
        }

        if (this.model.getMapH5Callback().size() > 0) {
            // The script stored under key 1 runs on resume and the one under key 2 on pause, but
            // only when the map is not empty.
            ConchJNI.RunJS(this.model.getMapH5Callback().get(1));
        }

        // Runs on every resume, whether or not the engine has started.
        model.updataApk();
    }

    protected void onPause() {
        super.onPause();
        TeaAgent.onPause(this);
        MobclickAgent.onPause(this);
        if (this.model.getMapH5Callback().size() > 0) {
            // The pause script runs before the plugin is paused.
            ConchJNI.RunJS(this.model.getMapH5Callback().get(2));
        }

        if (this.isLoad) {
            this.mPlugin.pause();
        }

    }

    protected void onStop() {
        super.onStop();
        if (this.isLoad) {
            // The plugin is stopped only if the engine was started.
            this.mPlugin.stop();
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // A wait for the game url ends with the screen.
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.runnable);
        }
        if (this.isLoad) {
            // The plugin is destroyed only if it was created; a screen closed while waiting for
            // the URL never built one.
            this.mPlugin.destroy();
        }

    }

}
