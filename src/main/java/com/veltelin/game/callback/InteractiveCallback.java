package com.veltelin.game.callback;

/**
 * Receives the game's calls: which call, its number argument, its value and its keys.
 */
public interface InteractiveCallback {
    void interactive(int key, int type, String value, String keys);
}
