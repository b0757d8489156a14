/*
 * Describes the `appstart` post call. The request adds device identifiers to the common signed
 * fields, and the response returns a `Data` object holding an integer flag.
 */
package com.evrenix.sdkdemo.enty.http.base

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object AppStart {
    const val URL_PATH = "api/v2/dot/appstart"
    const val TYPE = "post"

    class Request : EntyBase() {
        var androidid = ""
        var imei = ""
        var imei1 = ""
        var oaid = ""
        var deviceid = ""
        /**
         * Only non-null, non-empty identifiers go into the signature. An empty `oaid`, for
         * example, is left out of the signed string instead of being signed as `oaid=`. Call this
         * after all fields are set.
         */
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) signMap["time_stamp"] = time_stamp!!
            if (!AllUtlis.isNullString(androidid)) signMap["androidid"] = androidid
            if (!AllUtlis.isNullString(imei)) signMap["imei"] = imei
            if (!AllUtlis.isNullString(imei1)) signMap["imei1"] = imei1
            if (!AllUtlis.isNullString(oaid)) signMap["oaid"] = oaid
            if (!AllUtlis.isNullString(deviceid)) signMap["deviceid"] = deviceid
            super.handelSign()
        }
    }

    class Response : IResponse() {
        var data = Data()
    }

    class Data {
        /**
         * Defaults to 0 when the response omits it.
         */
        var isfuli = 0
    }
}
