/*
 * Describes the channel config post call. The request signs only the timestamp on top of the base
 * fields. The response returns a `ConfigEnty` and a `DataSign` of integer settings with reward
 * lists.
 */
package com.evrenix.sdkdemo.enty.http.base

import com.config.configure.enty.ConfigEnty
import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.IResponse
import com.evrenix.sdkdemo.utils.AllUtlis

object Configer {
    const val URL_PATH = "api/game/channel/config"
    const val TYPE = "post"

    class Request : EntyBase() {
        override fun handelSign() {
            if (!AllUtlis.isNullString(time_stamp)) signMap["time_stamp"] = time_stamp!!
            super.handelSign()
        }
    }

    class Response : IResponse() {
        var data: ConfigEnty? = null
        var datasign = DataSign()
    }

    class DataSign {
        var level = 0
        var round = 0
        var rule = 0
        /**
         * Holds a list of lists of rewards, so each inner list is its own group of `Rew` entries.
         */
        var reward = ArrayList<ArrayList<Rew>>()
        var rewards = ArrayList<Rew>()
    }

    class Rew {
        var id = 0
        var num = 0
    }
}
