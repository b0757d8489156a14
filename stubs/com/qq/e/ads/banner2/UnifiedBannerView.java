// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: a banner view; a load fills it with a plain creative and reports it received.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.StandInView;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        removeAllViews();
        addView(StandInView.of(getContext(), posId));
        // This stub never reports onNoAD, which the GDT SDK can.
        listener.onADReceive();
    }
}
