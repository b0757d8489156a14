/*
 * Signs a request from time_stamp, token and uid, and reads back a coin string and a gameShut
 * value.
 */
package com.evrenix.sdkdemo.enty.http.gold

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Mycoin {
    const val URL_PATH = "api/coin/mycoin"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
        var token: String = ""
        /**
         * Entries are added only for non-empty strings and a positive uid, and then the base
         * handelSign runs.
         */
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
            super.handelSign()
        }
    }

    class Response : IResponse() {
        /**
         * Null until filled, so callers must check it before reading coin or gameShut.
         */
        var data: Data? = null
    }

    class Data {
        var coin: String = ""
        var gameShut: Int = 0
    }
}
