/*
 * Request to the tixian path that signs uid, money, token and typ, with a Response that adds
 * nothing to IResponse.
 */
package com.evrenix.sdkdemo.enty.http.gold

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Tixian {
    const val URL_PATH = "api/coin/tixian"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
        var money: Int = 0
        var token: String = ""
        /**
         * Defaults to 1, so typ is signed unless a caller sets it to zero or below.
         */
        var typ: Int = 1
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) {
                signMap["time_stamp"] = time_stamp!!
            }
            if (!AllUtlis.isNullString(token)) {
                signMap["token"] = token
            }
            if (uid > 0) {
                signMap["uid"] = uid
            }
            // money is an Int, and a value of 0 is dropped from signMap rather than signed.
            if (money > 0) {
                signMap["money"] = money
            }
            if (typ > 0) {
                signMap["typ"] = typ
            }
            super.handelSign()
        }
    }

    class Response : IResponse() {
    }

}
