/*
 * Request entity adding user, device and layout fields to EntyBase.
 */
package com.evrenix.sdkdemo.webUtils

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.EntyBase

class H5Enty : EntyBase() {
    var uid = 0
    var token: String = ""
    var packageName: String = "com.evrenix.szllx" //包名
    var oaid: String = App.oaid
    /**
     * Looked up once at construction by gameid, after EntyBase's initialization has already run.
     */
    var appkey: String? = Configure.getAppKey().get(gameid) //appKey
    var w = 0
    var h = 0
    var top = 0
    var preloading = 0
    override fun handelSign() {
        super.handelSign()
    }
}
