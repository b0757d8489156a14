/*
 * Defines the POST call to api/v2/member/invitacode. Request adds time_stamp, uid and token to
 * signMap, each only when set, and then hands off to the base signing step. Response carries a
 * Data block of invite details, whose reward list holds Rewa entries.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object ShareInvita {

    const val URL_PATH = "api/v2/member/invitacode"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
        var token: String = ""

        override fun handelSign() {
            if (!AllUtlis.isNullString(this.time_stamp)) {
                this.signMap.put("time_stamp", this.time_stamp!!)
            }
            // Any nonzero uid is signed, including a negative one; only the default 0 is skipped.
            if (this.uid != 0) {
                this.signMap.put("uid", this.uid)
            }
            if (!AllUtlis.isNullString(this.token)) {
                this.signMap.put("token", this.token)
            }
            // Runs after the puts, so the base step sees every field added above.
            super.handelSign()
        }
    }

    class Response : IResponse() {
        /**
         * Starts as an empty Data instead of null.
         */
        var data: Data = Data()
    }

    class Data {
        var coin = 0
        var bcoin = 0
        var title: String = ""
        var url: String = ""
        var des: String = ""
        var img: String = ""
        var bgimg: String = ""
        var invitcode: String = ""
        var name: String = ""
        var image: String = ""
        var content: String = ""
        var query: String = ""
        var invinums: String = ""
        var reward = arrayListOf<Rewa>()
    }

    class Rewa {
        var cash = 0
        var id = 0
        var status = 0
    }

}
