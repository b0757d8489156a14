package com.evrenix.sdkdemo.http

import android.content.Context
import com.evrenix.sdkdemo.dialog.UpdateApkDialog
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.interfaces.OnDownloadListener

/**
 * Shows the update dialog for a newer version: a forced update (mstup 1) or one the user may skip
 * (mstup 2).
 */
object DioloUp {
    fun showUpdate(context: Context, version: Float, apk: String, des: String, call: OnDownloadListener, must: Boolean) {
        val data = AppUpdate.Data()
        // For example, 1.2f gives "1.2" and a whole 2f gives "2.0".
        data.ver = version.toString()
        data.url = apk
        data.des = des
        data.mstup = if (must) 1 else 2
        val dialog = UpdateApkDialog(context)
        dialog.setContext(data)
        dialog.call = call
        // The data is set before show, so the dialog opens already filled.
        dialog.show()
    }
}
