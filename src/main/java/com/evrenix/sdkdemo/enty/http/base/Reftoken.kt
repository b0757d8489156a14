/*
 * Describes the `reftoken` post call. The request carries the uid, the current token and the
 * refresh token. The response may return `LoginData`.
 */
package com.evrenix.sdkdemo.enty.http.base

import com.config.configure.enty.LoginData
import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Reftoken {
    const val URL_PATH = "api/reftoken"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid = 0
        var token = ""
        var reftoken = ""
        /**
         * Empty tokens and a `uid` of 0 or below are left out of the signature.
         */
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) signMap["time_stamp"] = time_stamp!!
            if (!AllUtlis.isNullString(token)) signMap["token"] = token
            if (!AllUtlis.isNullString(reftoken)) signMap["reftoken"] = reftoken
            if (uid > 0) signMap["uid"] = uid
            super.handelSign()
        }
    }

    class Response : IResponse() {
        /**
         * Null unless the server returns `data`.
         */
        var data: LoginData? = null
    }
}
