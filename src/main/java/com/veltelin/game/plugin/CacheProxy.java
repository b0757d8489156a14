package com.veltelin.game.plugin;

import java.io.File;

/**
 * Keeps the game's files in the given folder.
 */
public class CacheProxy implements GameProxy {
    private final File dir;

    /**
     * The folder is returned as given. It is not created or checked here.
     */
    public CacheProxy(File dir) {
        this.dir = dir;
    }

    @Override
    public File cacheDir() {
        return dir;
    }
}
