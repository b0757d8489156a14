/*
 * Handles the result of a WeChat authorization request. A successful send-auth response has its
 * code passed to AllRequest.getWxToken. A failed one reaches the caller as a Login.Response with
 * the error code and a fixed failure message. Any other response type is ignored.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.interfaces.WxCallback
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

class AllRequestBindWxLoginCallback(
        private val request: AllRequest,
        private val call: RequestCall<Login.Response>?
) : WxCallback {

    override fun wxType(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The cast holds because only send-auth responses reach this branch.
                    val code = (resp as SendAuth.Resp).code
                    request.getWxToken(code, AllRequestBindWxLoginWxType(this))
                } else {
                    // With no call, the failure is dropped.
                    if (call != null) {
                        val loginResponse = Login.Response()
                        loginResponse.code = resp.errCode
                        loginResponse.msg = "微信登陆失败，请重新登陆"
                        call.onNext(loginResponse)
                    }
                }
            }
        }
    }
}
