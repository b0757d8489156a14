/*
 * Holds fixed Umeng and WeChat sharing keys that StatisCall.initUm reads.
 */
package com.evrenix.statistic

object EntyData {

    //友盟
    val umid = "YOUR_UMENG_APPKEY"
    val umengMessageSecret = "YOUR_UMENG_MESSAGE_SECRET"

    //  微信分享
    val wxid = "YOUR_WECHAT_APP_ID"
    val wxkey = "YOUR_WECHAT_APP_SECRET"


}
