/*
 * Holds the details of one shown ad; AdverCallback.show files it under ad_name when type is 1.
 */
package com.veltelin.advertisement.enty

import com.veltelin.advertisement.open.OpenAD

class AdaveData {

    var type = 0//1  插屏 2  激励
    var openAd: OpenAD = OpenAD()
    var codeId:String = ""
    var ad_id_key = 0
    var ad_id = ""
    var ad_name = ""
}
