/*
 * A slimmer ad callback exposing only error, show, close and video or reward events; all but
 * onError and show have empty defaults.
 */
package com.veltelin.advertisement.interfac

import com.veltelin.advertisement.enty.AdaveData

interface Foreign {
    fun onError(code:Int,message:String)
    fun show(data: AdaveData)
    fun onClose(data: AdaveData){}
    fun onAdShow(){}
    fun onSkippedVideo(){}
    fun onAdClose(){}
    fun onVideoComplete(){}
    fun onVideoError(){}
    fun onRewardVerify(verify: Boolean, amount: Int, name: String){}
}
