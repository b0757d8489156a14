/*
 * Describes the member `dot` post call. The request carries the user's token, network, MAC and
 * device identifiers along with a `dottype` string. Signing adds the fields that are set to the
 * base signature, and the response has no extra fields.
 */
package com.evrenix.sdkdemo.enty.http.base

import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object MemberDot {
    const val URL_PATH = "api/member/dot"
    const val TYPE = "post"

    class Request : EntyBase() {
        var uid = 0
        var token = ""
        var net = ""
        var mac = ""
        var androidid = ""
        var imei = ""
        var imei1 = ""
        var oaid = ""
        var deviceid = ""
        var times = ""
        var dottype = ""
        /**
         * `uid` is signed only when it is positive, so the default of 0 leaves it out. Of the
         * declared fields, `imei1` and `times` are never added to `signMap`, so they do not affect
         * `sign`.
         */
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) signMap["time_stamp"] = time_stamp!!
            if (uid > 0) signMap["uid"] = uid
            if (!AllUtlis.isNullString(token)) signMap["token"] = token
            if (!AllUtlis.isNullString(net)) signMap["net"] = net
            if (!AllUtlis.isNullString(androidid)) signMap["androidid"] = androidid
            if (!AllUtlis.isNullString(mac)) signMap["mac"] = mac
            if (!AllUtlis.isNullString(imei)) signMap["imei"] = imei
            if (!AllUtlis.isNullString(oaid)) signMap["oaid"] = oaid
            if (!AllUtlis.isNullString(deviceid)) signMap["deviceid"] = deviceid
            if (!AllUtlis.isNullString(dottype)) signMap["dottype"] = dottype
            super.handelSign()
        }
    }

    class Response : IResponse()
}
