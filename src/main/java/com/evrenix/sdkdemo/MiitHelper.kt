/*
 * Asks the MIIT device-id SDK for the OAID and passes the result to App. getDeviceIds starts the
 * SDK with this object as listener and turns the return code into App.isSupportOaid. If the SDK
 * later calls OnSupport with a supplier, the OAID is read, the supplier is shut down, and the
 * value is forwarded to the AppIdsUpdater given to the constructor.
 */
package com.evrenix.sdkdemo

import android.content.Context
import android.util.Log
import com.bun.miitmdid.core.IIdentifierListener
import com.bun.miitmdid.core.MdidSdk
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.supplier.IdSupplier

class MiitHelper : IIdentifierListener {

    private val _listener: AppIdsUpdater?

    constructor(listener: AppIdsUpdater?) {
        _listener = listener
    }

    fun getDeviceIds(cxt: Context) {
        val startTS = System.currentTimeMillis()
        val delay: Long
        // A code other than the five checked below leaves App.isSupportOaid unchanged.
        val errCode = this.CallFromReflect(cxt)
        delay = System.currentTimeMillis() - startTS
        // SDK init error codes: OAID is not available, except 1008614
        if (errCode == 1008612) {
            App.isSupportOaid = false
        } else if (errCode == 1008613) {
            App.isSupportOaid = false
        } else if (errCode == 1008611) {
            App.isSupportOaid = false
        } else if (errCode == 1008614) {
            // result delay: the OAID comes later through OnSupport
            App.isSupportOaid = true
        } else if (errCode == 1008615) {
            App.isSupportOaid = false
        }
        Log.d(this.javaClass.simpleName, "return value: $errCode")
    }

    private fun CallFromReflect(cxt: Context): Int {
        // Passing this as the IIdentifierListener is what routes the result to OnSupport.
        return MdidSdkHelper.InitSdk(cxt, true, this)
    }

    private fun DirectCall(cxt: Context): Int {
        val mdidSdk = MdidSdk()
        return mdidSdk.InitSdk(cxt, this)
    }

    /** Callback for oaid loader  */
    interface AppIdsUpdater {
        fun OnIdsAvalid(ids: String)
    }

    /** Callback for oaid loader  */
    override fun OnSupport(isSupport: Boolean, _supplier: IdSupplier?) {
        // With no supplier, no OAID is read and the listener is never called.
        if (_supplier == null) {
            return
        }
        val oaid = _supplier.oaid
        // The OAID is read first, because the supplier is shut down right after.
        _supplier.shutDown()
        // With a null listener, the OAID is read but discarded.
        if (_listener != null) {
            _listener!!.OnIdsAvalid(oaid)
        }
    }
}
