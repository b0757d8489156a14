package com.veltelin.game.callback;

/**
 * The game screen's handler of the game's calls.
 */
public interface GameCallback extends InteractiveCallback {
}
