// Stand-in for the Meishu ad SDK, which no registry serves: what a reward video reports.
package com.meishu.sdk.core.ad.reward;

public interface RewardVideoAdListener {
    void onAdLoaded(RewardVideoAd ad);
    void onVideoCached();
    void onAdExposure();
    void onReward();
    void onAdClosed();
    void onAdError();
}
