/*
 * Default Foreign implementation: onError logs under the tag veltelin_ad and show does nothing.
 */
package com.veltelin.advertisement.interfac

import android.util.Log
import com.veltelin.advertisement.enty.AdaveData

abstract class ForeignCallback : Foreign {

    override fun onError(code: Int, message: String) {
        // The code is printed directly before "mes:" with no separator.
        Log.e("veltelin_ad", "code:${code}mes:  $message")
    }

    override fun show(data: AdaveData) {

    }

}
