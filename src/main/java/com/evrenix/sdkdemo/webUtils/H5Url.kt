/*
 * Holds fixed page addresses plus the mutable type and h5UrlShow, shared process-wide.
 */
package com.evrenix.sdkdemo.webUtils

/**
 * Description : 打开H5游戏 地址
 *
 */
object H5Url {

    /**
     * 领取金币
     */
    val aBonus = "https://sdk-page.example/abonus/index.html"
    var type = 0
    val reward = "https://sdk-ui.example/online/sdkUI/index.html"

    var h5UrlShow = ""
}
