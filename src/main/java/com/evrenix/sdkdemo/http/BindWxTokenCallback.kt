/*
 * On a zero code, fetches the WeChat user profile with the token data and continues the bind in
 * BindWxLoginDataCallback, which keeps this response for its access token. Otherwise it shows the
 * message.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis

class BindWxTokenCallback(val outer:BindWxWxCallback) : RequestCall<Wxtoken.Response>() {
    override fun onNext(v: Wxtoken.Response) {
        if (v.code ==0){
            outer.outer.getWxUser( v.data!!, BindWxLoginDataCallback(this,v))
        }else{
            AllUtlis.showToast(v.msg)
        }
    }
}
