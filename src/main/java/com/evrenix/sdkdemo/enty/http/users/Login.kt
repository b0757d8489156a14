/*
 * Defines the login call. Request carries a login type in typ, a payload in logindata and device
 * details, and the nested LoginD subclasses are the payload shapes. handelSign puts time_stamp,
 * typ, the payload as Gson JSON and the non-empty device fields into signMap, then calls the base
 * handelSign. Response.data starts as an empty LoginData.
 */
package com.evrenix.sdkdemo.enty.http.users

import com.config.configure.enty.LoginData
import com.google.gson.Gson
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.enty.http.base.LoginD
import com.evrenix.sdkdemo.utils.AllUtlis

object Login {
    const val TYPE="post"
    const val URL_PATH="api/login"
    class Request:EntyBase(){
        var typ:Int=0
        var logindata: LoginD? = null
        var net="4g"
        var mac=""
        var imei=""
        /**
         * oaid and both device ids are read once, when the Request is built. App.context must be
         * non-null at that point or the !! throws. deviceid and androidid get the same value.
         */
        var oaid=App.oaid
        var deviceid=AllUtlis.getAndroidId(App.context!!)
        var androidid=AllUtlis.getAndroidId(App.context!!)

        override fun handelSign() {
            if(!  AllUtlis.isNullString(time_stamp)){
                // Every field is signed only inside this check: with no time_stamp, not even typ
                // or logindata goes into signMap.
                signMap.put("time_stamp" , time_stamp!!)
                if(typ!=0){
                    signMap.put("typ" , typ)
                }
                // typ decides which subclass logindata must be: 1 Json, 2 Phone, 3 and 6 Wx, 4 Yk,
                // 7 Token. A null payload or a different subclass makes the cast throw. Any other
                // typ, such as 5, signs typ but no payload. The payload is signed only if its key
                // field is filled, so typ 2 with an empty phone sends no logindata.
                if(typ==1 &&  !AllUtlis.isNullString((logindata as Json).token) ){
                    signMap.put("logindata" , Gson().toJson(logindata))
                }
                if(typ==2 && !    AllUtlis.isNullString((logindata as Phone).phone)){
                    signMap.put("logindata" , Gson().toJson(logindata))
                }
                if(typ==3 && !    AllUtlis.isNullString((logindata as Wx).openid)){
                    signMap.put("logindata" , Gson().toJson(logindata))
                }
                if(typ==4 && !    AllUtlis.isNullString((logindata as Yk).imei)){
                    signMap.put("logindata" , Gson().toJson(logindata))
                }
                if(typ==6 && !    AllUtlis.isNullString((logindata as Wx).openid)){
                    signMap.put("logindata" , Gson().toJson(logindata))
                }
                if(typ==7 && !    AllUtlis.isNullString((logindata as Token).token)){
                    signMap.put("logindata" , Gson().toJson(logindata))
                }
                if(!  AllUtlis.isNullString(net)){
                    signMap.put("net" , net)
                }
                if(!  AllUtlis.isNullString(mac)){
                    signMap.put("mac" , mac)
                }
                if(!  AllUtlis.isNullString(imei)){
                    signMap.put("imei" , imei)
                }
                if(!  AllUtlis.isNullString(oaid)){
                    signMap.put("oaid" , oaid)
                }
                if(!  AllUtlis.isNullString(androidid)){
                    signMap.put("androidid" , androidid)
                }
                if(!  AllUtlis.isNullString(deviceid)){
                    signMap.put("deviceid" , deviceid)
                }
            }
            super.handelSign()
        }
    }
    class Json:LoginD(){
        var token=""
    }
    class Phone:LoginD(){
        var phone=""
        var code=""
    }
    class Wx:LoginD(){
        var openid=""
        var access_token=""
    }
    class Yk:LoginD(){
        var  imei=""
    }
    class Token:LoginD(){
        private var uid=0
        var token=""
        fun getUid(): Int {
            return uid
        }
        fun setUid(uid: Int) {
            this.uid = uid
        }
    }
    class Response:IResponse(){
        var data=LoginData()
    }
}
