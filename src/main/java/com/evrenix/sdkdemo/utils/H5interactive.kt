/*
 * Receives numeric commands from the JS side of a LayaAir game, runs each one on the main thread,
 * and answers through ExportJavaFunction.CallBackToJS. Each reply names JSBridge, a method name
 * matching the command, and a Gson JSON string. interactive is the only public entry. It reads the
 * shared activity, which must be set first or every command is dropped, and hands several keys on
 * unchanged to callback. The one instance comes from get(), and all posting goes through the
 * shared main-looper handler m_Handler.
 */
package com.evrenix.sdkdemo.utils

import android.app.Activity
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator

import com.config.sdkdemo.configure.Configure
import com.orhanobut.logger.Logger

import com.bytedance.applog.AppLog
import com.google.gson.Gson
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.JSBridge
import com.evrenix.sdkdemo.app.home.activity.FeedbackActivity
import com.evrenix.sdkdemo.webUtils.H5Enty
import com.evrenix.sdkdemo.enty.http.gold.AddGold
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.enty.http.gold.Wallet
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.ui.webview.AWebView
import com.evrenix.sdkdemo.ui.webview.CallWebView
import com.umeng.analytics.MobclickAgent
import com.veltelin.game.callback.InteractiveCallback
import com.veltelin.mvvm.base.AppManager
import com.veltelin.mvvm.base.BaseActivity

import java.util.HashMap

import layaair.game.browser.ExportJavaFunction

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so the only instance is the one created lazily in the companion and
 * returned by get().
 */
class H5interactive private constructor() {
    /**
     * getSystemInfo and open_system_fun use this through !!, and it is the context for
     * MobclickAgent; interactive does nothing while it is null.
     */
    var activity: BaseActivity<*, *>? = null
    /**
     * Receives keys 1-8, 10 and 15 with their arguments unchanged; while null, those keys get no
     * handling here beyond the analytics for key 1.
     */
    var callback: InteractiveCallback? = null

    /**
     * money is the type argument of key 13. A failure replies with code -3 and the exception
     * message; a success serializes the server response unchanged.
     */
    private fun addGold(money: Int) {
        AllRequest.get().getgoldkey(
            money,
            object : RequestCall<AddGold.Response>() {
                override fun onError(e: Throwable) {
                    val map = HashMap<String, Any>()
                    map["code"] = -3
                    map["message"] = e.message.toString()
                    ExportJavaFunction.CallBackToJS(
                        JSBridge::class.java,
                        "addGold",
                        Gson().toJson(map)
                    )
                }

                override fun onNext(response: AddGold.Response) {
                    ExportJavaFunction.CallBackToJS(
                        JSBridge::class.java,
                        "addGold",
                        Gson().toJson(response)
                    )
                }

            }
        )
    }

    /**
     * 意见反馈
     */
    private fun feedback() {
        AppManager.getAppManager().startActivity(FeedbackActivity::class.java)
    }

    /**
     * Mode 0 replies with the display's real pixel size, a hard-coded versionName, the channel and
     * two ad ids. Any other mode sends no reply, so JS waiting on getSystemInfo gets nothing.
     */
    private fun getSystemInfo(mode: Int) {
        when (mode) {
            0 -> {
                val point = Point()
                activity!!.windowManager.defaultDisplay.getRealSize(point)
                val enty = H5Enty()
                enty.w = point.x
                enty.h = point.y
                val map = HashMap<String, Any?>()
                map["versionName"] = "1.1.3"
                map["channel"] = Configure.channel
                map["w"] = enty.w
                map["h"] = enty.h
                // Both ad keys start empty, so they are always present in the JSON even when no
                // list entry matches.
                map["pangolin"] = ""
                map["adnet"] = ""
                // Only entries whose type_name equals Configure.excitation_name count; if several
                // share an adName, the last one in listAll wins.
                for (adWbean in Configure.listAll) {
                    if (adWbean.type_name == Configure.excitation_name) {
                        //穿山甲id
                        if (adWbean.adName == Configure.pangolinName) {
                            map["pangolin"] = adWbean.id
                        }
                        //Adnet id
                        if (adWbean.adName == Configure.adnetName) {
                            map["adnet"] = adWbean.id
                        }
                    }
                }

                ExportJavaFunction.CallBackToJS(
                    JSBridge::class.java,
                    "getSystemInfo",
                    Gson().toJson(map)
                )
            }
            1 -> {

            }
        }
    }

    /**
     * Sends one analytics event named key, with value's JSON properties, to both AppLog and
     * MobclickAgent. A null, empty or literal "null" value becomes "{}", so the event is still
     * recorded with no properties. Malformed JSON throws inside the try and is only printed, so
     * neither service is called.
     */
    private fun handle_key1(key: String?, value: String?) {
        Logger.t("appLog_dot").d("$key   ---------------   $value")
        var value = value
        if (value == null || value.isEmpty() || value == "null") {
            value = "{}"
        }
        try {
            val jsonObject = JSONObject(value)
            AppLog.onEventV3(key, jsonObject)
            val keys = jsonObject.keys()
            val map: MutableMap<String, String> = HashMap()
            while (keys.hasNext()) {
                val k = keys.next().toString()
                // Every value is turned into a string for MobclickAgent: {"lv":3,"o":{"a":1}}
                // gives lv="3" and o="{\"a\":1}".
                val v = jsonObject[k].toString()
                map[k] = v
            }
            MobclickAgent.onEvent(activity, key, map)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * If CallWebView.moneyList already has entries, the reply comes at once with its first
     * element. Otherwise it asks CallWebView for the wallet, first creating the web view with
     * Configure.txUrl if none exists. A network error replies code -2.
     */
    private fun minWithDrawal() {
        if (CallWebView.moneyList.size > 0) {
            val map = HashMap<String, Any>()
            map["code"] = 0
            map["message"] = "成功"
            val dataMap = HashMap<String, Any>()
            dataMap["money"] = CallWebView.moneyList[0]
            map["data"] = dataMap
            ExportJavaFunction.CallBackToJS(
                JSBridge::class.java,
                "minWithDrawal",
                Gson().toJson(map)
            )
        } else {
            if (AWebView.get().callWebView == null) {
                AWebView.get().initWebView(
                    App.context!!,
                    Configure.txUrl
                )
            }
            AWebView.get().callWebView!!.wallet(
                object : RequestCall<Wallet.Response>() {
                    override fun onError(e: Throwable) {
                        val map = HashMap<String?, Any>()
                        map["code"] = -2
                        map["message"] = "网络请求异常"
                        ExportJavaFunction.CallBackToJS(
                            JSBridge::class.java,
                            "minWithDrawal",
                            Gson().toJson(map)
                        )
                    }

                    override fun onNext(response: Wallet.Response) {
                        val map = HashMap<String, Any>()
                        // moneyList is read again after the wallet response; if it is still empty
                        // the reply is code -1. On success the code is copied from response.code
                        // rather than fixed at 0.
                        if (CallWebView.moneyList.size > 0) {
                            map["code"] = response.code
                            map["message"] = "成功"
                            val dataMap = HashMap<String, Any>()
                            dataMap["money"] = CallWebView.moneyList[0]
                            map["data"] = dataMap
                        } else {
                            map["code"] = -1
                            map["message"] = "未知错误"
                        }
                        ExportJavaFunction.CallBackToJS(
                            JSBridge::class.java,
                            "minWithDrawal",
                            Gson().toJson(map)
                        )
                    }
                }
            )
        }
    }

    /**
     * While Configure.allCoin passes the AllUtlis.isNullString check, a code-0 response is built
     * locally from it with no request. Otherwise the server is asked, and a failure replies code
     * -3 with the exception message.
     */
    private fun myCoin() {
        if (!AllUtlis.isNullString(Configure.allCoin)) {
            val data: Mycoin.Response = Mycoin.Response()
            data.code = 0
            data.data = Mycoin.Data()
            data.data!!.coin = Configure.allCoin
            data.msg = "成功"
            ExportJavaFunction.CallBackToJS(
                JSBridge::class.java,
                "myCoin",
                Gson().toJson(data)
            )
        } else {
            AllRequest.get().mycoin(object : RequestCall<Mycoin.Response>() {
                override fun onError(e: Throwable) {
                    val map = HashMap<String, Any>()
                    map["code"] = -3
                    map["message"] = e.message.toString()
                    ExportJavaFunction.CallBackToJS(
                        JSBridge::class.java,
                        "myCoin",
                        Gson().toJson(map)
                    )
                }

                override fun onNext(response: Mycoin.Response) {
                    ExportJavaFunction.CallBackToJS(
                        JSBridge::class.java,
                        "myCoin",
                        Gson().toJson(response)
                    )
                }

            })
        }
    }

    /**
     * Mode 0 is a short haptic tick: a 1 ms one-shot at default amplitude on API 26 and up, 10 ms
     * on older versions. A NullPointerException, such as one from activity!! when activity has
     * been cleared, is caught and printed; other modes do nothing.
     */
    private fun open_system_fun(mode: Int) {
        when (mode) {
            0 -> {
                try {
                    val vibrator = activity!!.getSystemService(
                        Activity.VIBRATOR_SERVICE
                    ) as Vibrator ?: return
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                1,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibrator.vibrate(10)
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun requests() {}
    /**
     * The reply has the same shape as addGold: code -3 with the message on failure, otherwise the
     * raw MemberSing response.
     */
    private fun signIn() {
        AllRequest.get().memberSing(
            object : RequestCall<MemberSing.Response>() {
                override fun onError(e: Throwable) {
                    val map = HashMap<String, Any>()
                    map["code"] = -3
                    map["message"] = e.message.toString()
                    ExportJavaFunction.CallBackToJS(
                        JSBridge::class.java,
                        "signIn",
                        Gson().toJson(map)
                    )
                }

                override fun onNext(response: MemberSing.Response) {
                    ExportJavaFunction.CallBackToJS(
                        JSBridge::class.java,
                        "signIn",
                        Gson().toJson(response)
                    )
                }
            }
        )
    }

    /**
     * key selects the command and type carries a mode or amount. value is JSON text and keys is
     * the event name, both used by key 1. The activity check runs on the calling thread, before
     * the work is queued.
     */
    fun interactive(key: Int, type: Int, value: String, keys: String) {
        Logger.d("veltelin interactive   key: $key" + "    type:  " + type + "    value:  " + value + "    keys:  " + keys)
        if (activity == null) {
            return
        }
        // Every command runs on the main looper, whatever the calling thread, so handlers and
        // CallBackToJS replies run in the order the calls were posted.
        m_Handler.post(Runnable {
            when (key) {
                0 -> getSystemInfo(type)
                // Key 1 records the analytics event first and then also forwards to callback.
                1 -> {
                    handle_key1(keys, value)
                    if (callback != null) {
                        callback!!.interactive(key, type, value, keys)
                    }
                }
                2, 3, 4, 5, 6, 7, 8 -> if (callback != null) {
                    callback!!.interactive(key, type, value, keys)
                }
                9 -> open_system_fun(type)
                10 -> if (callback != null) {
                    callback!!.interactive(key, type, value, keys)
                }
                // Keys 11 and 12, and any key not listed, are accepted silently and send no reply
                // to JS.
                11, 12 -> {}
                13 -> addGold(type)
                14 -> myCoin()
                15 -> {
                    if (callback != null) {
                        callback!!.interactive(key, type, value, keys)
                    }
                }
                16 -> {
                    minWithDrawal()
                }
                17 -> {
                    signIn()
                }
                18 -> {
                    feedback()
                }
                else -> {}
            }
        })
    }

    companion object {
        /**
         * One handler bound to the main looper, shared by every caller of interactive.
         */
        var m_Handler = Handler(Looper.getMainLooper())
        /**
         * The custom getter creates the instance on first read, so the field never reads as null.
         */
        private var instance: H5interactive? = null
        get() {
            if (field == null) {
                field = H5interactive()
            }
            return field
        }

        /**
         * Locking on the companion means that two first calls racing each other still create only
         * one H5interactive; the !! cannot fail because the getter has filled the field.
         */
        fun get(): H5interactive {
            synchronized(this) {
                return instance!!
            }
        }
    }
}
