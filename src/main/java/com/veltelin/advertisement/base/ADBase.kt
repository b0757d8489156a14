/*
 * Picks which ad provider serves a request for one ad kind, tries the configured entries in turn,
 * and relays provider events to the caller's ForeignCallback. Each load method first runs getAD:
 * isload either hands over a cached ad from Manage.adave or lets loading go on, and getAdavert
 * then uses getAdIdCnt to choose the next entry in data.addatas with count left and builds a
 * Pangolin or Adnet object for it. The callback from getCall sends a provider error with a code of
 * zero or more back into the matching load method, so the next entry is tried until ALLadsense
 * reaches the entry count and error -3 is reported. Per-entry counts and the day they belong to
 * are kept in shared preferences under each entry's id plus a suffix.
 */
package com.veltelin.advertisement.base

import android.content.Context
import android.os.Build
import android.util.Log
import com.config.configure.enty.ConfigEnty
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.veltelin.advertisement.adaverts.Adnet
import com.veltelin.advertisement.adaverts.Pangolin
import com.veltelin.advertisement.enty.AdaveData
import com.veltelin.advertisement.enty.AdaveOpen
import com.veltelin.advertisement.interfac.Adavert
import com.veltelin.advertisement.interfac.AdverCallback
import com.veltelin.advertisement.interfac.ForeignCallback
import com.veltelin.advertisement.manage.Manage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ADBase(context: Context, back: ForeignCallback) {
    /**
     * Suffixes appended to an entry id to form the preference keys for the last day seen and for
     * that entry's count.
     */
    val adTime = "ad_time"
    val adName = "ad_Name"
    var context: Context
    /**
     * Provider object built by the last getAdavert call; null when a cached ad was served or
     * building failed, which makes the load methods return without loading.
     */
    var adavert: Adavert? = null
    var enty: AdaveData? = null
    private var backCall: ForeignCallback? = back
    var num = 0
    var num1 = 0
    var allnum = 0
    /**
     * Every load method follows the same order: getAD must run first because it may show a cached
     * ad or leave adavert null, and only a non-null adavert gets the request.
     */
    fun loadBanner(data: AdaveOpen) {
        getAD(data)
        if (adavert == null) return
        adavert!!.loadBanner(data)
    }

    fun loadNews(data: AdaveOpen) {
        getAD(data)
        if (adavert == null) return
        adavert!!.loadNews(data)
    }

    fun loadFullScreen(data: AdaveOpen) {
        getAD(data)
        if (adavert == null) return
        adavert!!.loadFullScreen(data)
    }

    fun loadExcitation(data: AdaveOpen) {
        getAD(data)
        if (adavert == null) return
        adavert!!.loadExcitation(data)
    }

    fun loadInterstitial(data: AdaveOpen) {
        getAD(data)
        if (adavert == null) return
        adavert!!.loadInterstitial(data)
    }

    fun loadSplash(data: AdaveOpen) {
        getAD(data)
        if (adavert == null) return
        adavert!!.loadSplash(data)
    }

    fun loadNativeAd(data: AdaveOpen) {
        getAD(data)
        if (adavert == null) return
        adavert!!.loadNativeAd(data)
    }

    /**
     * 构建广告入口
     */
    fun getAD(data: AdaveOpen) {
        // Loading stops here when isload has already served a cached ad or no load is needed; the
        // object of an earlier request is dropped so that it is not loaded again.
        if (!isload(data)) {
            adavert = null
            return
        }
        getAdavert(data)
    }

    /**
     * 广告序列
     */
    fun getAdavert(data: AdaveOpen): Adavert? {
        // A missing or empty entry list reports -2 and returns the current adavert unchanged.
        return if (data.addatas != null && data.addatas.size >= 1) {
            getAdIdCnt(data)
            if (data.adsense.ad_key == -1) {
                adavert = null
                if (backCall != null) backCall!!.onError(-3, "广告次数已用尽，获取不到相应广告")
                adavert
            } else {
                if (data.adsense.ad_key == 0) {
                    // For key 0 an object is built only when Configure.isPangolinSDk() is true;
                    // otherwise adavert is null and -1 is reported.
                    adavert = if (Configure.isPangolinSDk()) Pangolin(data) else null
                } else if (data.adsense.ad_key == 1) {
                    adavert = Adnet(data)
                }
                if (adavert == null) {
                    if (backCall != null) backCall!!.onError(-1, "广告对象初始化失败，获取不到相应广告")
                    adavert
                } else {
                    // ALLadsense counts the objects built for this request; with two entries it
                    // reaches 2 after the second build, so the next retry finds it equal to the
                    // size in getAdIdCnt and ends with -3.
                    data.ALLadsense = data.ALLadsense + 1
                    // The callback is set before the caller loads, so provider errors can drive
                    // the retry in getCall.
                    adavert!!.setCallback(getCall(data))
                    adavert
                }
            }
        } else {
            if (backCall != null) backCall!!.onError(-2, "参数异常")
            adavert
        }
    }

    /**
     * 权重不控制次数
     */
    fun getAdId(data: AdaveOpen) {
        // Weighted pick: each entry is repeated gailv times and a random index from 0 to 99
        // chooses one; weights 30 and 70 fill 100 slots and a roll of 45 lands on the second
        // entry. The index stays in range only when the gailv values add up to 100 or more.
        val random = (Math.random() * 100).toInt()
        val list = ArrayList<ConfigEnty.AdW>()
        if (data.addatas.size == 1) {
            data.adsense = data.addatas[0]
        } else {
            for (w in data.addatas) {
                for (i in 0 until w.gailv) {
                    list.add(w)
                }
            }
            data.adsense = list[random]
        }
    }

    /*
        获取广告对象方法
    */
    fun getAdIdCnt(data: AdaveOpen) {
        // Once as many objects have been built as there are entries, the current entry is marked
        // with ad_key -1, which getAdavert and the retry check in getCall treat as exhausted.
        if (data.ALLadsense == data.addatas.size) {
            data.adsense.ad_key = -1
        } else {
            if (data.adsenseIndex in 0..data.addatas.size - 1) {
                // After the last entry the index wraps to -1 so the scan below starts at entry 0;
                // with index 0 it would start at entry 1.
                if (data.adsenseIndex == data.addatas.size - 1) data.adsenseIndex = -1
            }
            var i = 0
            for (w in data.addatas) {
                // Only entries after the previously chosen one are checked; if none qualifies,
                // adsense and adsenseIndex keep their old values.
                if (i > data.adsenseIndex) {
                    var is_time = false//时间不相等
                    var frequency = 0
                    val s = RxSPTool.getString(context, w.id + adTime)
                    // A missing stored day or one that differs from today is rewritten; on a
                    // change the count is taken as 0, so limits apply per day.
                    if (isNullString(s)) {
                        RxSPTool.putString(context, w.id + adTime, getTime())
                    } else {
                        if (!s.equals(getTime())) {
                            RxSPTool.putString(context, w.id + adTime, getTime())
                            is_time = true
                        }
                    }
                    if (!is_time) {
                        frequency = RxSPTool.getInt(context, w.id + adName)
                    }
                    w.frequency = frequency
                    // A cnt of -1 means no limit; otherwise the entry is chosen while cnt exceeds
                    // the stored count, so cnt 5 with count 3 leaves 2 and qualifies.
                    if (w.cnt == -1) {
                        data.adsense = w
                        data.adsenseIndex = i
                        break
                    } else {
                        if (w.cnt - frequency > 0) {
                            data.adsense = w
                            data.adsenseIndex = i
                            break
                        }
                    }

                }
                i += 1
            }
        }
    }

    /*
    此方法返回的是是否用原布局
     */
    fun isload(data: AdaveOpen): Boolean {
        // Returns true when the caller should load a new ad and false when it should not.
        val list = Manage.adave[data.ad_name]
        // With type 1 a load is needed only while no cached ad exists for this ad_name.
        if (data.type == 1) {//缓存布局
            return if (list == null || list.size <= 0) {
                true
            } else {
                false
            }
        } else {
            if (list == null || list.size <= 0) return true
            // Otherwise the first cached ad is used only if its type is 1: it gets a fresh
            // callback, is set to type 0, is shown through backCall, and is removed from the list
            // even when backCall is null.
            if (list[0].type != 1) {
                return true
            } else {
                if (backCall != null) {
                    list[0].openAd.call = getCall(data)
                    list[0].type = 0
                    backCall!!.show(list[0])
                }
                list.removeAt(0)
            }
        }
        return false
    }

    fun getCall(data: AdaveOpen): AdverCallback {
        return object : AdverCallback() {
            override fun show(dat: AdaveData) {
                super.show(dat)
                backCall?.show(dat)
            }

            override fun onError(code: Int, msg: String?) {
                // The two-argument form passes on the request captured by getCall so the retry
                // below knows which kind to reload.
                onError(code, msg, data)
            }

            override fun onError(code: Int, msg: String?, data: AdaveOpen) {
                Log.e("veltelin_ad", data.adsense.type_name + "------" + code + "  ----  " + msg + "  ------- " + data.adsense.ad_key)
                // A provider error with code 0 or more retries by calling the load method for the
                // same ad_name, which runs getAD again and moves to the next entry; negative
                // codes, an exhausted entry or an unmatched name go to the caller instead.
                if (code > -1 && data.adsense.ad_key != -1) {
                    if (data.ad_name == Configure.banner_name) {//横幅
                        loadBanner(data)
                    } else if (data.ad_name == Configure.loadNative) {//自渲染
                        loadNativeAd(data)
                    } else if (data.ad_name == Configure.news_name) {//信息流
                        loadNews(data)
                    } else if (data.ad_name == Configure.excitation_name) {//激励
                        loadExcitation(data)
                    } else if (data.ad_name == Configure.fullScreen_name) {//全屏
                        loadFullScreen(data)
                    } else if (data.ad_name == Configure.interstitial_name) {//插屏
                        loadInterstitial(data)
                    } else if (data.ad_name == Configure.splash) {//开屏
                        loadSplash(data)
                    }
                } else {
                    backCall?.onError(code, msg ?: "")
                }
            }

            override fun onAdShow() {
                if (backCall != null) backCall!!.onAdShow()
            }

            override fun onAdClose() {
                if (backCall != null) backCall!!.onAdClose()
            }

            override fun onVideoComplete() {
                if (backCall != null) backCall!!.onVideoComplete()
            }

            override fun onSkippedVideo() {
                if (backCall != null) backCall!!.onSkippedVideo()
            }

            override fun onVideoError() {
                if (backCall != null) backCall!!.onVideoError()
            }

            override fun onClose(data: AdaveData) {
                if (backCall != null) backCall!!.onClose(data)
            }

            override fun onRewardVerify(isVerify: Boolean, rewardAmount: Int, rewardName: String) {
                if (backCall != null) backCall!!.onRewardVerify(isVerify, rewardAmount, rewardName)
            }
        }
    }

    /**
     * 返回当前时间 格式为 yyyymmdd
     */
    fun getTime(): String {
        val calendar: Calendar
        // On API 24 and later the day is yyyyMMdd; before that, year, zero-based month and day are
        // joined without padding. Both forms change once a day, which is what getAdIdCnt relies on
        // when comparing stored days.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val now = Date()
            val dateFormat = SimpleDateFormat("yyyyMMdd")
            return dateFormat.format(now)
        } else {
            calendar = Calendar.getInstance()
            return calendar[Calendar.YEAR].toString() + "" + calendar[Calendar.MONTH] + "" + calendar[Calendar.DATE]
        }
    }

    fun isNullString(str: String?): Boolean {
        // Treats null, empty and the literal text null as no value, so an unset preference reads
        // as never stored.
        return if (str == null || str.length == 0 || "null" == str) true else false
    }


    init {
        this.context = context
    }
}
