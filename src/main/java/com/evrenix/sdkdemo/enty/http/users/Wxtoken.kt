/*
 * Defines the POST call to api/wxtoken. Request sends a code, and Response may carry a Data block
 * of token fields.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Wxtoken {

    const val URL_PATH = "api/wxtoken"
    const val TYPE = "post"

    class Request : EntyBase() {
        var code: String = ""

        override fun handelSign() {
            if (!AllUtlis.isNullString(this.time_stamp)) {
                this.signMap.put("time_stamp", this.time_stamp!!)
                // The code check is nested under the time_stamp check, so code is signed only when
                // time_stamp is also set. Without a time_stamp, code stays out of signMap.
                if (!AllUtlis.isNullString(this.code)) {
                    this.signMap.put("code", this.code)
                }
            }
            super.handelSign()
        }
    }

    class Response : IResponse() {
        /**
         * Unlike ShareInvita, this is nullable and starts as null.
         */
        var data: Data? = null
    }

    class Data {
        var access_token = ""
        var expires_in = 0
        var refresh_token = ""
        var openid = ""
        var scope = ""
        var unionid = ""
    }
}
