/*
 * Request for a gold key that signs time_stamp, token and uid. The Response returns the key in
 * Data.goldkey, which AddGold.Request.goldkey can then carry.
 */
package com.evrenix.sdkdemo.enty.http.gold

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Getgoldkey {
    const val URL_PATH = "api/coin/getgoldkey"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
        /**
         * Looked up once while the Request is constructed, using gameid as it stands at that
         * moment, and never added to signMap.
         */
        var key: String? = Configure.appKey[gameid]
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
            super.handelSign()
        }
    }

    class Response : IResponse() {
        var data: Data = Data()
    }

    class Data {
        var goldkey: String = ""
    }
}
