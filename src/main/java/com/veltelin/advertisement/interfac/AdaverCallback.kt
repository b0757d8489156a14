/*
 * Merges the com.bytedance reward-video and full-screen listeners with the com.qq.e reward-video
 * and native-express listeners into one callback type. It adds its own hooks for errors, showing,
 * closing, rendering and native ad loading.
 */
package com.veltelin.advertisement.interfac

import android.view.View
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.veltelin.advertisement.enty.AdaveData

interface AdaverCallback :
    TTRewardVideoAd.RewardAdInteractionListener,
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener,
    RewardVideoADListener,
    NativeExpressAD.NativeExpressADListener {
    fun onError(code: Int, message: String?)
    fun show(data: AdaveData)
    /**
     * Has an empty default body, so implementers need not override it.
     */
    fun onClose(data: AdaveData) {}

    fun onRenderSuccess(view: View, width: Float, height: Float)

    fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>)

}
