package com.evrenix.sdkdemo.interfaces

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Receives the response object from the WeChat SDK.
 */
interface WxCallback {
	/**
	 * By default an accepted authorization hands its code to onAction, anything else its message
	 * to onError.
	 */
	fun wxType(resp: BaseResp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp is SendAuth.Resp) onAction(resp.code, resp.errStr ?: "")
		else onError(resp.errStr ?: "微信授权失败")
	}

	fun onAction(access: String, msg: String) {}

	fun onError(msg: String?) {}
}
