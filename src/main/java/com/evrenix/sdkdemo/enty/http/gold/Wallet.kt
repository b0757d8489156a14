/*
 * Fetches wallet details with a request signed from time_stamp, token and uid. The Response nests
 * coin, a tixian section with a proportion and a gear list, and weixin account fields.
 */
package com.evrenix.sdkdemo.enty.http.gold

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Wallet {
    const val URL_PATH = "api/coin/wallet"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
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
        /**
         * Nullable, like tixian and weixin inside it, so each level needs a null check before use.
         */
        var data: Data? = null
    }

    class Data {
        var coin = 0
        /**
         * Inside Wallet, Tixian names the nested class below, not the top-level Tixian object in
         * this package.
         */
        var tixian: Tixian? = null
        var weixin: Weixin? = null
    }

    class Weixin {
        var headurl: String? = null
        var openid: String? = null
        var nickname: String? = null
    }

    class Tixian {
        var proportion = 0
        var gear: ArrayList<Gear> = ArrayList()
    }

    class Gear {
        var id = 0
        var money = 0
        var usetime = 0
        var times = 0
        var onmenty = false
        var itemType = false
    }
}
