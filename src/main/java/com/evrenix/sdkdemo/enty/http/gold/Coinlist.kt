/*
 * Request and Response types for listing entries over either URL_PATH or URL_PATH_TIXIANLIST.
 * handelSign copies the set fields into signMap before handing off to the base class, and the
 * response holds a list of Data rows.
 */
package com.evrenix.sdkdemo.enty.http.gold

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Coinlist {
    const val URL_PATH = "api/coin/coinlist"
    const val URL_PATH_TIXIANLIST = "api/coin/tixianlst"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
        var start: Int = 0
        var number: Int = 0
        var token: String = ""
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
            // A start of 0 is never placed in signMap, so start = 0 and an unset start are signed
            // the same way.
            if (start > 0) {
                signMap["start"] = start
            }
            if (number > 0) {
                signMap["number"] = number
            }
            super.handelSign()
        }
    }

    class Response : IResponse() {
        var data: ArrayList<Data> = ArrayList()
    }

    class Data {
        var coin = 0
        var create_time = 0
        var money = 0
        var status = 0
        var no: String = ""
        var statusmsg: String = ""
        var typName: String = ""
        /**
         * The setter fills typName only when typ is 1. Any other value leaves typName as it was,
         * so setting typ to 1 and then to 2 keeps the earlier label.
         */
        var typ = 0
            set(value) {
                field = value
                if (field == 1) {
                    typName = "微信"
                }
            }
    }
}
