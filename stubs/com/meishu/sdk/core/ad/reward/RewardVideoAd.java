// Stand-in for the Meishu ad SDK, which no registry serves: a loaded reward video; showing it reports shown, played to the end, and closed.
package com.meishu.sdk.core.ad.reward;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    RewardVideoAd(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        listener.onAdExposure();
        listener.onReward();
        listener.onAdClosed();
    }
}
