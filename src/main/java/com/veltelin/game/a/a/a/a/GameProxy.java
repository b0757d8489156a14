package com.veltelin.game.a.a.a.a;

import java.io.File;

/**
 * Where the game plug-in keeps the game's files.
 */
public interface GameProxy {
    File cacheDir();
}
