/*
 * Describes one ad request: the target activity, the view size and the candidate ad slots for a
 * slot name. Setting ad_name fills addatas from the shared configuration. The other fields only
 * carry values for loaders.
 */
package com.veltelin.advertisement.enty

import android.app.Activity
import com.config.configure.enty.ConfigEnty
import com.config.sdkdemo.configure.Configure

class AdaveOpen {
    var viewWith = 0
    var viewHight = 0
    var activity: Activity? = null
    var addatas = listOf<ConfigEnty.AdW>()

    var adsense = ConfigEnty.AdW()
    var adsenseIndex = -1
    var adhight = 0f
    var adWith = -1f

    var ad_name = ""
        set(value) {
            field = value
            val ad = ArrayList<ConfigEnty.AdW>()
            for (i in Configure.listAll) {
                if (i.type_name == value) {
                    if (i.adName == Configure.pangolinName) {
                        // These writes change the entries inside Configure.listAll itself, not
                        // copies.
                        i.ad_key = 0
                        i.ad_id = Configure.pangolin
                    } else if (i.adName == Configure.adnetName) {
                        i.ad_key = 1
                        i.ad_id = Configure.adnet
                    }
                    ad.add(i)
                }
            }
            // priority is a string parsed with toIntOrNull, so a non-numeric value gives a null
            // key, and sortedByDescending puts those entries last.
            addatas = ad.sortedByDescending {
                it.priority.toIntOrNull()
            }
        }

    var type = 0//1  插屏 2  激励
    var ALLadsense = 0
}
