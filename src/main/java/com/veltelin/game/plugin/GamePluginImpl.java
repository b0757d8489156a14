/*
 * The setters collect the proxy, the parameters and the listener. getGameView reads them only when
 * it creates the LayaConch on its first call, so they must be set before then; later calls return
 * the same engine's view. resume, pause and stop are forwarded only while an engine exists.
 * destroy ends the engine and drops it, so the next getGameView builds a new one.
 */
package com.veltelin.game.plugin;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.conch.ILayaEventListener;
import layaair.game.conch.LayaConch;

/**
 * The game plug-in on the LayaAir engine: the game's view starts the engine on the "gameUrl"
 * parameter, with the proxy's folder for its files.
 */
public class GamePluginImpl implements GamePlugin {
    private final Activity activity;
    private final Map<String, String> params = new HashMap<>();
    private GameProxy proxy;
    private ILayaEventListener listener;
    private LayaConch conch;

    public GamePluginImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setProxy(GameProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public void setEventListener(int type, ILayaEventListener listener) {
        // Keeps only the latest listener; the type is not stored.
        this.listener = listener;
    }

    @Override
    public View getGameView() {
        if (conch == null) {
            // Without a proxy, the engine uses the activity's cache folder.
            conch = new LayaConch(activity, proxy == null ? activity.getCacheDir() : proxy.cacheDir(), listener);
            // A missing value, or any text other than "true" in any case, gives false.
            conch.setLocalizable(Boolean.parseBoolean(params.get("localize")));
            conch.setGameUrl(params.get("gameUrl"));
            conch.onCreate();
        }
        return conch.getView();
    }

    @Override
    public void resume() {
        if (conch != null) conch.onResume();
    }

    @Override
    public void pause() {
        if (conch != null) conch.onPause();
    }

    @Override
    public void stop() {
        if (conch != null) conch.onStop();
    }

    @Override
    public void destroy() {
        if (conch != null) conch.onDestroy();
        // Cleared so the next getGameView starts a fresh engine.
        conch = null;
    }
}
