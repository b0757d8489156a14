/*
 * First step of binding a WeChat account. A successful authorization code is exchanged for a token
 * through AllRequest.getWxToken, and BindWxTokenCallback continues the chain. Failed
 * authorizations and other response types are ignored, so the call is then never notified.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.interfaces.WxCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

class BindWxWxCallback(val outer: AllRequest,val call: RequestCall<BindWx.Response>?) : WxCallback {
    override fun wxType(resp: BaseResp) {
        when (resp.type) {
            // authorization (login) response
            1 -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    var code: String = (resp as SendAuth.Resp).code
                    outer.getWxToken(code, BindWxTokenCallback(this))
                }
            }

        }
    }

}
