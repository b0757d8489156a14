/*
 * Defines the shape Gson fills from the configure JSON, so the property names must match the JSON
 * keys. `Deploy.deploy` copies the values into `Configure` and sorts the `ad` entries by
 * `priority`.
 */
package com.config.configure.enty

import com.google.gson.internal.LinkedTreeMap

class ConfigEnty {

    class AdW {
        var id: String = ""
        var type_name: String = ""
        var ad_key: Int = -1
        var adName: String = ""
        var ad_id = ""
        var cnt = 0
        var frequency = 0
        var gailv = 0
        /**
         * Holds a number as text; `toIntOrNull` turns non-numeric values into null, which sorts
         * last.
         */
        var priority:String="";
    }

    class  Priority{
        var adName: String=""
        var priority:String=""
    }

    /**
     * Zero means unset to `Deploy.deploy`.
     */
    var teaAgent=0
    var app_name = ""
    var adnet = ""
    var pangolin = ""
    var gameUrl: String = ""
    var coin_config: String = ""
    var tracking: String = ""
    var ttAppLog: String = ""
    var tTurboAgent: String = ""
    var kuai_app_name: String = ""
    var umid: String = ""
    var AppsFlyerDevKey: String = ""
    var umengMessageSecret: String = ""
    var gameStartImageUrl: String = ""
    var h5BaseUrl: String = ""
    var h5url = H5Url.H5urlRE()
    var shanyanSdkId =""

    var gameConfig = LinkedTreeMap<String, Any>()


    var adnetPriority="0"
    var pangolinPriority="0"

    var ad = arrayListOf<AdW>()
    var adPriority= arrayListOf<Priority>()
}
