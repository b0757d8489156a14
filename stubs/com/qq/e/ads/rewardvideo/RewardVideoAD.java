// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: a reward video: a load reports loaded and cached, a show reports shown, complete and closed.
// It decides no reward.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        shown = false;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onADClose();
    }
}
