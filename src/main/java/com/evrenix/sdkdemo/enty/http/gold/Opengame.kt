/*
 * Signed request to the v2 member opengame path carrying uid, token and packname. Its Response
 * adds no fields beyond IResponse.
 */
package com.evrenix.sdkdemo.enty.http.gold

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Opengame {
    const val URL_PATH = "api/v2/member/opengame"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid: Int = 0
        var token: String = ""
        var packname: String = ""
        /**
         * Each field enters signMap only when it is set, so an empty packname is simply not
         * signed. super.handelSign() is called after all entries are in place.
         */
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) {
                signMap["time_stamp"] = time_stamp!!
            }
            if (!AllUtlis.isNullString(token)) {
                signMap["token"] = token
            }
            if (!AllUtlis.isNullString(packname)) {
                signMap["packname"] = packname
            }
            if (uid > 0) {
                signMap["uid"] = uid
            }
            super.handelSign()
        }
    }

    class Response : IResponse() {
    }

}
