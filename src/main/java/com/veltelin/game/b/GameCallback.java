package com.veltelin.game.b;

/**
 * The game screen's handler of the game's calls.
 */
public interface GameCallback extends InteractiveCallback {
}
