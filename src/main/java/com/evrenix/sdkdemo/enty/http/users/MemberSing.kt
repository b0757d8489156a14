/*
 * Defines the member sign call. Request puts time_stamp, token and a positive uid into signMap,
 * then defers to the base handelSign. Response returns a Data holding coin, days and mycoin, all
 * strings.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object MemberSing {
    const val TYPE="post"
    const val URL_PATH="api/v2/member/sign"
    class Request:EntyBase(){
        private var uid=0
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
            if(! AllUtlis.isNullString(token)){
                signMap.put("token" , token)
            }
            // Only values above zero are signed, so the default 0 leaves uid out.
            if(uid>0){
                signMap.put("uid" , uid)
            }
            super.handelSign()
        }

    }

    class Response:IResponse(){
        var data=Data()
    }
    class Data(){
        var coin=""
        var days=""
        var mycoin=""
    }

}
