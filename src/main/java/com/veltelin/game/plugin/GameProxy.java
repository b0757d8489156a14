package com.veltelin.game.plugin;

import java.io.File;

/**
 * Where the game plug-in keeps the game's files.
 */
public interface GameProxy {
    /**
     * GamePluginImpl reads it only once, when the engine is created.
     */
    File cacheDir();
}
