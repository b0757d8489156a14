/*
 * Runnable that asks AppManager to start GameWebActivity when run, and keeps no state.
 */
package com.evrenix.sdkdemo.webUtils

import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.veltelin.mvvm.base.AppManager

internal object OpenGameRunnable : Runnable {
    override fun run() {
        AppManager.getAppManager().startActivity(GameWebActivity::class.java)
    }
}
