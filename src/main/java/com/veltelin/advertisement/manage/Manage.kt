/*
 * Keeps one process-wide, mutable map from string keys to lists of AdaveData.
 */
package com.veltelin.advertisement.manage

import com.veltelin.advertisement.enty.AdaveData

class Manage {
    companion object {
        var adave: HashMap<String, ArrayList<AdaveData>> = hashMapOf()
    }

}
