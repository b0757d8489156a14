/*
 * Defines the POST call to api/sendmsg. Request puts time_stamp, phone and typ into signMap, each
 * only when set, before the base signing step runs; Response adds nothing to IResponse.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Sendmsg {
    const val URL_PATH = "api/sendmsg"
    const val TYPE = "post"

    class Request: EntyBase(){
        var phone: String = ""
        var typ: Int = 0

        override fun handelSign() {
            if (!AllUtlis.isNullString(this.time_stamp))
                this.signMap.put("time_stamp",this.time_stamp!!)
            if (!AllUtlis.isNullString(this.phone))
                this.signMap.put("phone",this.phone)
            // A typ of zero or less, including the default 0, is left out of signMap.
            if (this.typ > 0)
                this.signMap.put("typ",this.typ)
            super.handelSign()
        }
    }

    class Response: IResponse() {

    }

}
