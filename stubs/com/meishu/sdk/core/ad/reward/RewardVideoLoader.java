// Stand-in for the Meishu ad SDK, which no registry serves: loads a reward video; a load answers the listener with the loaded ad.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

public class RewardVideoLoader {
    private RewardVideoAdListener listener;

    public RewardVideoLoader(Activity activity, String posId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        listener.onAdLoaded(new RewardVideoAd(listener));
        listener.onVideoCached();
    }

    public void destroy() {
        listener = null;
    }
}
