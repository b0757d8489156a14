/*
 * Declares the abstract base for signed request bodies. It holds the fields every request carries
 * and builds the `sign` digest from `signMap`. Subclasses put their own non-empty fields into the
 * map and then call `super.handelSign()`.
 */
package com.evrenix.sdkdemo.enty

import android.os.Build
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.interfaces.EntyFace
import com.evrenix.sdkdemo.utils.AllUtlis

abstract class EntyBase : EntyFace {
    var time_stamp: String? = null

    var ver = "2.1.4"

    var dever = Build.VERSION.RELEASE

    var dev = "Android"

    var sign: String? = null

    var signMap = HashMap<String, Any>()

    var sign_type = "md5"

    var gameid = Configure.gameid

    var channel = Configure.channel

    // Signs the sorted key=value pairs with the game's app key, then clears the map for the next request.
    override fun handelSign() {
        signMap["sign_type"] = "md5"
        signMap["gameid"] = gameid
        signMap["channel"] = channel
        val keys = ArrayList(signMap.keys)
        keys.sort()
        var signT = ""
        // Keys are joined in sorted order with no separator between pairs. For example, the three
        // base entries give `channel=<channel>gameid=<gameid>sign_type=md5`.
        for (key in keys) signT += key + "=" + signMap[key]
        signT = signT.replace("\\\\", "")
        sign = AllUtlis.Md5(signT + Configure.appKey[gameid])
        // Because the map is reset here, every later call must add its fields again before it
        // signs.
        signMap = HashMap()
    }
}
