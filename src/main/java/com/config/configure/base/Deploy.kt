/*
 * Loads the app's configuration JSON and spreads its values into the shared static holders
 * `Configure` and `H5Url`. `getConfig` prefers the copy cached through `RxSPTool` under
 * `fileName`, and otherwise reads the bundled asset of the same name. It parses the text with Gson
 * into `ConfigEnty` and hands the result to `deploy`. `deploy` copies each usable field, stores
 * the whole object in `Configure.data`, runs the caller's callback and then fires the one-shot
 * `h5Call` listener. Once `Configure.data` is set, later `getConfig` calls skip loading, so JSON
 * saved through `setProperties` is only read while no configuration has been deployed.
 */
package com.config.configure.base

import android.content.Context
import android.util.Log

import com.config.configure.enty.ConfigEnty
import com.config.configure.enty.H5Url
import com.config.configure.interfaces.H5CallData
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

class Deploy private constructor() {
    companion object {
        /**
         * Created on first use and shared by every caller of `get()`.
         */
        private var instance: Deploy? = null

        /**
         * One name serves both as the `RxSPTool` cache key and as the asset file name.
         */
        val fileName: String = "configure.json"
        private fun getInstance(): Deploy? {
            if (instance == null) {
                instance = Deploy()
            }
            return instance
        }

        /**
         * A one-shot listener that `deploy` calls and then clears after the config callback. A
         * listener set after a deploy waits for the next `deploy` run.
         */
        var h5Call: H5CallData? = null

        @Synchronized
        fun get(): Deploy {
            return getInstance()!!
        }
    }

    /**
     * Set by `getConfig` and `setProperties`. `getJson` and `getProperties` dereference it with
     * `!!`, so one of those must run first.
     */
    var context: Context? = null

    fun getConfig(context: Context, call: CallBack) {
        this.context = context
        // Once deploy has stored Configure.data, later calls return here without fetching, after
        // telling the callback.
        if (Configure.data != null) {
            call.callBack()
            return
        }
        // `isNullString` treats null, an empty string and the literal text "null" as a missing
        // cache entry, which sends the read to the asset instead.
        var configures = RxSPTool.readJSONCache(context, fileName)
        if (isNullString(configures)) {
            configures = getJson()
        }
        // Gson builds the object through its no-argument constructor, so keys absent from the JSON
        // keep the defaults declared in `ConfigEnty`.
        val data: ConfigEnty = Gson().fromJson(configures, ConfigEnty::class.java)
        deploy(data, call)
        Log.e("veltelin**", "$configures" + "111")
    }

    /**
     * Joins the asset's lines with no separators between them, which JSON tolerates. On
     * `IOException` the stack trace is printed and whatever text was read so far is returned.
     */
    private fun getJson(): String {
        val stringBuilder: StringBuilder = StringBuilder()
        try {
            val bf: BufferedReader = BufferedReader(
                    InputStreamReader(
                            context!!.assets.open(fileName)))
            var line: String? = bf.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bf.readLine()
            }
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    private fun getProperties(): Properties {
        var properties = Properties()
        //使用properties对象加载输入流
        try {
            properties.load(
                    InputStreamReader(
                            context!!.assets.open(fileName)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return properties
    }

    /**
     * Only writes the cache; `Configure` is unchanged until a later `getConfig` finds
     * `Configure.data` still null.
     */
    fun setProperties(context: Context, value: String) {
        this.context = context
        RxSPTool.putJSONCache(context, fileName, value)
    }

    fun interface CallBack {
        fun callBack()
    }

    /**
     * Each string is copied only when `isNullString` rejects it as missing. A blank JSON field
     * therefore keeps the value already in `Configure` or `H5Url`, such as the defaults in
     * `H5Url`.
     */
    fun deploy(data: ConfigEnty, call: CallBack) {
        if (!isNullString(data.pangolin))
            Configure.pangolin = data.pangolin
        if (!isNullString(data.adnet))
            Configure.adnet = data.adnet
        if (!isNullString(data.app_name))
            Configure.app_name = data.app_name
        if (!isNullString(data.gameUrl)) {
            Configure.gameUrl = data.gameUrl
            H5Url.gameUrl = data.gameUrl
        }
        if (!isNullString(data.coin_config))
            Configure.coin_config = data.coin_config
        if (!isNullString(data.ttAppLog))
            Configure.ttAppLog = data.ttAppLog
        if (!isNullString(data.tracking))
            Configure.tracking = data.tracking
        if (!isNullString(data.tTurboAgent))
            Configure.tTurboAgent = data.tTurboAgent
        if (!isNullString(data.kuai_app_name))
            Configure.kuai_app_name = data.kuai_app_name
        if (!isNullString(data.gameStartImageUrl))
            Configure.gameStartImageUrl = data.gameStartImageUrl
        if (!isNullString(data.umid))
            Configure.umid = data.umid
        if (!isNullString(data.AppsFlyerDevKey))
            Configure.AppsFlyerDevKey = data.AppsFlyerDevKey
        if (!isNullString(data.umengMessageSecret))
            Configure.umengMessageSecret = data.umengMessageSecret
        if (!isNullString(data.h5url.aBonus))
            H5Url.aBonus = data.h5url.aBonus
        if (!isNullString(data.h5url.reward))
            H5Url.reward = data.h5url.reward
        if (!isNullString(data.h5url.withDrawal))
            H5Url.withDrawal = data.h5url.withDrawal
        if (!isNullString(data.h5url.personal))
            H5Url.personal = data.h5url.personal
        if (!isNullString(data.h5url.singin))
            H5Url.singin = data.h5url.singin
        if (!isNullString(data.h5url.invitation))
            H5Url.invitation = data.h5url.invitation
        if (!isNullString(data.h5BaseUrl)) {
            Configure.h5BaseUrl = data.h5BaseUrl
            H5Url.h5Url = data.h5BaseUrl
        }
        if (!isNullString(data.shanyanSdkId)) {
            Configure.shanyanSdkId = data.shanyanSdkId
        }
        // A `teaAgent` of 0 counts as unset and leaves `Configure.teaAgent` alone.
        if (data.teaAgent!= 0) {
            Configure.teaAgent = data.teaAgent
        }
        // Unlike the fields above, these are assigned unconditionally. A non-null `Configure.data`
        // makes every later `getConfig` return early.
        Configure.gameConfig = data.gameConfig
        Configure.data = data
        // The priority is a String holding a number, and is ordered by that number.
        val sdData = data.ad.sortedByDescending { it.priority.toIntOrNull() }
        // For priorities "3", "10" and "x", `toIntOrNull` gives 3, 10 and null. Null compares
        // lowest, so the list becomes 10, 3, x, whereas string order would have put "3" before
        // "10".
        Configure.listAll = sdData
        // The caller's callback runs before the `h5Call` listener.
        call.callBack()
        if (h5Call != null) {
            h5Call!!.data()
            h5Call = null
        }

    }

    /**
     * The literal text "null" also counts as empty, so a value stored as that text is treated like
     * a missing one.
     */
    fun isNullString(str: String?): Boolean {
        return str == null || str!!.length == 0 || "null" == str
    }
}
