/*
 * Describes one POST call family: its Request fills a sign map from whichever fields are set, and
 * its Response carries a Data with coin values. URL_PATH and URL_PATH_GET share these same
 * classes.
 */
package com.evrenix.sdkdemo.enty.http.gold

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object AddGold {
    const val URL_PATH = "api/coin/gold"
    const val URL_PATH_GET = "api/coin/get"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
        var typ: Int = 0
        var token: String = ""
        var goldkey: String = ""
        /**
         * Adds only fields that carry a value, so empty strings and a uid or typ of zero or less
         * are left out. super.handelSign() runs last, so it sees every entry added here.
         */
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) {
                signMap["time_stamp"] = time_stamp!!
            }
            if (!AllUtlis.isNullString(token)) {
                signMap["token"] = token
            }
            if (!AllUtlis.isNullString(goldkey)) {
                signMap["goldkey"] = goldkey
            }
            if (uid > 0) {
                signMap["uid"] = uid
            }
            if (typ > 0) {
                signMap["typ"] = typ
            }
            super.handelSign()
        }
    }

    class Response : IResponse() {
        var data: Data = Data()
    }

    class Data {
        var coin: String = ""
        var mycoin: String = ""
        var realted = 0
    }

}
