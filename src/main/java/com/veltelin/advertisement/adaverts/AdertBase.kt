/*
 * Base for Adavert implementations: the constructor copies ids, name and type from the given
 * AdaveOpen into a new AdaveData, setCallback stores the callback there, and the five load methods
 * do nothing unless a subclass overrides them.
 */
package com.veltelin.advertisement.adaverts

import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.Adavert
import com.veltelin.advertisement.interfac.AdverCallback

abstract class AdertBase(data: AdaveOpen) : Adavert {
    protected var data: AdaveOpen
    var enty: AdaveData?

    init {
        this.data = data
        enty = AdaveData()
        // codeId and openAd.ad_pid both receive adsense.id.
        enty!!.codeId = data.adsense.id
        enty!!.ad_id_key = data.adsense.ad_key
        enty!!.ad_id = data.adsense.ad_id
        enty!!.ad_name = data.ad_name
        enty!!.type = data.type
        enty!!.openAd.ad_pid = data.adsense.id
    }

    override fun setCallback(callback: AdverCallback) {
        // Throws if enty or its openAd is null.
        enty!!.openAd!!.call = callback
    }

    override fun loadExcitation(data: AdaveOpen) {}
    override fun loadNews(data: AdaveOpen) {}
    override fun loadFullScreen(data: AdaveOpen) {}
    override fun loadInterstitial(data: AdaveOpen) {}
    override fun loadBanner(data: AdaveOpen) {}
}
