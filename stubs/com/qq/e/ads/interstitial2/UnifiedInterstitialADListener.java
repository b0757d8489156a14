// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: what an interstitial reports.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();
    void onNoAD(AdError error);
    void onADExposure();
    void onADClicked();
    void onADLeftApplication();
    void onADClosed();
    void onADOpened();
    void onVideoCached();
}
