/*
 * Shows an update dialog when an app-update response succeeds and its version is newer than the
 * installed one. The shown version and a flag of 1 are kept in AllRequest and in shared
 * preferences. A later response with update mode 2 for that same version is then skipped, so the
 * dialog is not offered twice. Null responses, non-zero codes and errors are all ignored.
 */
package com.evrenix.sdkdemo.http

import android.content.Context

import com.config.configure.utlis.RxSPTool
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.dialog.UpdateApkDialog
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.UpdatedApk

class AppUpdateCallback(private val context: Context,private val call: OnDownloadListener?) : RequestCall<AppUpdate.Response?>() {
    override fun onNext(v: AppUpdate.Response?) {
        if (v != null) {
            if (v!!.code == 0) {
                // Skip when this version was already offered under update mode 2
                if (v!!.data!!.mstup ==2 && AllRequest.vs == UpdatedApk.get().versionName2float(v!!.data!!.ver) && AllRequest.ty == 1){
                }else{
                    // When the check passes, the response data goes to the dialog, and the
                    // listener is told about download events there.
                    if (UpdatedApk.get().contrastVersion(v!!.data!!.ver)) {
                        val dialog = UpdateApkDialog(context)
                        dialog.setContext( v!!.data!!)
                        dialog.call = call
                        dialog.show()

                        // These values are recorded after the dialog is shown, so the skip check
                        // above matches the next response for this version.
                        AllRequest.vs = UpdatedApk.get().versionName2float(v!!.data!!.ver)
                        AllRequest.ty= 1

                        RxSPTool.putFloat(App.context, "updetaV", UpdatedApk.get().versionName2float(v!!.data!!.ver))
                        RxSPTool.putInt(App.context, "updeta", 1)
                    }
                }
            }

        }

    }

    /**
     * Failures are dropped, and no dialog or listener is notified.
     */
    override fun onError(t: Throwable) {


    }

}
