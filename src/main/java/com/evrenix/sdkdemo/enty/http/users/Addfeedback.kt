/*
 * Defines the feedback call, with TYPE and URL_PATH giving the method and path. Request.handelSign
 * copies each filled field into signMap and then runs the base handelSign, so every field must be
 * set before signing. Response adds nothing to IResponse.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Addfeedback {
    const val TYPE="post"
    const val URL_PATH="api/addfeedback"
    class Request:EntyBase(){
        /**
         * Kept private behind getUid and setUid. The default 0, and any negative value, keep uid
         * out of the sign map.
         */
        private var uid=0
        var content=""
        var phone=""
        var qq=""
        var token=""

        fun getUid(): Int {
            return uid
        }
        fun setUid(uid: Int) {
            this.uid = uid
        }

        override fun handelSign() {
            if(!  AllUtlis.isNullString(time_stamp)){
                signMap.put("time_stamp" , time_stamp!!)
            }
            if(! AllUtlis.isNullString(content)){
                signMap.put("content" , content)
            }
            if(! AllUtlis.isNullString(phone)){
                signMap.put("phone" , phone)
            }
            if(! AllUtlis.isNullString(qq)){
                signMap.put("qq" , qq)
            }
            if(! AllUtlis.isNullString(token)){
                signMap.put("token" , token)
            }
            if(uid>0){
                signMap.put("uid" , uid)
            }

            super.handelSign()
        }

    }

    class Response:IResponse()
}
