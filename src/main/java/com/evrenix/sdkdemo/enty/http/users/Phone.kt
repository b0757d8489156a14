/*
 * Defines the phone-binding call. Request signs time_stamp, token, phone, code and a positive uid
 * into signMap before the base handelSign runs. Response wraps a Data with phonetoken and usename.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Phone {
    const val TYPE="post"
    const val URL_PATH="api/bind/phone"
    class Request:EntyBase(){
        /**
         * Private, with getUid and setUid as accessors. Only values above zero reach the sign map.
         */
        private var uid=0
        var token=""
        var phone=""
        var code=""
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
            if(! AllUtlis.isNullString(token)){
                signMap.put("token" , token)
            }
            if(! AllUtlis.isNullString(phone)){
                signMap.put("phone" , phone)
            }
            if(! AllUtlis.isNullString(code)){
                signMap.put("code" , code)
            }
            if(uid>0){
                signMap.put("uid" , uid)
            }

            super.handelSign()
        }

    }
    class Response:IResponse(){
        var data = Data()
    }
    /**
     * Response.data starts as this default, with an empty phonetoken and usename set to 0.
     */
    class Data {
        var phonetoken = ""
        var usename = 0
    }
}
