package com.evrenix.sdkdemo.interfaces

import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Receives the response object from the WeChat SDK.
 */
interface WxCallback {
	fun wxType(resp: BaseResp)
}
