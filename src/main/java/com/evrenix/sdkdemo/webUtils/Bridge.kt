/*
 * Declares a dynamically registered JsBridge module whose name comes from getModuleName.
 */
package com.evrenix.sdkdemo.webUtils

import com.apkfuns.jsbridge.module.JsModule

/**
 * Description : 动态注册 类名
 *
 */
class Bridge:JsModule() {

    override fun getModuleName(): String {
        return ""
    }
}
