package com.veltelin.game.plugin;

import android.view.View;

import layaair.game.conch.ILayaEventListener;

/**
 * Runs the game in the engine: its parameters, its view and its life cycle.
 */
public interface GamePlugin {
    void setProxy(GameProxy proxy);

    void setParam(String key, String value);

    void setEventListener(int type, ILayaEventListener listener);

    View getGameView();

    void resume();

    void pause();

    void stop();

    void destroy();
}
