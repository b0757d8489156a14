/*
 * Defines the bind call at api/bind/wx. Request fills signMap in handelSign before calling the
 * base version. Response may carry a LoginData in data, which starts as null.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.config.configure.enty.LoginData
import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object BindWx {
    const val TYPE="post"
    const val URL_PATH="api/bind/wx"
    class Request:EntyBase(){
        private var uid=0
        var token=""
        var openid=""
        var access_token=""
        var nickname=""
        var headimgurl=""
        var token_uid=""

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
            // Unlike the other requests shown, this one signs uid whenever it is non-zero, so a
            // negative uid such as -1 is included.
            if(uid!=0){
                signMap.put("uid" , uid)
            }
            if(! AllUtlis.isNullString(token)){
                signMap.put("token" , token)
            }
            if(! AllUtlis.isNullString(openid)){
                signMap.put("openid" , openid)
            }
            // Of the account fields, only openid and access_token are signed; nickname, headimgurl
            // and token_uid are never put into signMap.
            if(! AllUtlis.isNullString(access_token)){
                signMap.put("access_token" , access_token)
            }
            super.handelSign()
        }

    }

    class Response:IResponse(){
        var data: LoginData?=null
    }

}
