// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: an interstitial: a load reports received, a show reports opened and exposed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        // This stub never reports onNoAD, which the GDT SDK can.
        listener.onADReceive();
        listener.onVideoCached();
    }

    public void show() {
        listener.onADOpened();
        listener.onADExposure();
    }
}
