/*
 * Describes the app update post call. Only the timestamp is signed beyond the base fields, and the
 * response carries optional update data.
 */
package com.evrenix.sdkdemo.enty.http.base

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object AppUpdate {
    const val URL_PATH = "api/v2/app/update"
    const val TYPE = "post"

    class Request : EntyBase() {
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) signMap["time_stamp"] = time_stamp!!
            super.handelSign()
        }
    }

    class Response : IResponse() {
        /**
         * Null until the response supplies `data`, so callers must check it.
         */
        var data: Data? = null
    }

    class Data {
        var mstup = 0
        var ver = ""
        var url = ""
        var des = ""
    }
}
