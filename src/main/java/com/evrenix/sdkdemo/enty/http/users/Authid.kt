/*
 * Defines the call to api/v2/member/authid. Request puts time_stamp, token, realname, cardno and
 * uid into signMap, each only when filled, and then hands off to the base handelSign. Response
 * adds nothing to IResponse.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Authid {
    const val TYPE="post"
    const val URL_PATH="api/v2/member/authid"
    class Request:EntyBase(){
        private var uid=0
        var token=""
        var realname=""
        var cardno=""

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
            if(! AllUtlis.isNullString(realname)){
                signMap.put("realname" , realname)
            }
            if(! AllUtlis.isNullString(cardno)){
                signMap.put("cardno" , cardno)
            }
            // uid is included only when it is above zero, so if setUid is never called it stays 0
            // and is left out.
            if(uid>0){
                signMap.put("uid" , uid)
            }

            super.handelSign()
        }

    }

    class Response:IResponse()
}
