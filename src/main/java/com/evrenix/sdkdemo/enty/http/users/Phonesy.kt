/*
 * Defines the call at api/bind/phonesy. Request puts time_stamp, token, phonetoken and a positive
 * uid into signMap, then calls the base handelSign. Response returns a Data holding sdkid and
 * sdkdata.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Phonesy {
    const val TYPE="post"
    const val URL_PATH="api/bind/phonesy"
    class Request:EntyBase(){
       /**
        * Private, with getUid and setUid as accessors. The default 0, and any negative value, keep
        * uid out of the sign map.
        */
       private var uid=0
        var token=""
        var phonetoken=""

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
            if(! AllUtlis.isNullString(phonetoken)){
                signMap.put("phonetoken" , phonetoken)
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
    class Data {
        var sdkid = 0
        var sdkdata = ""
    }
}
