// Stand-in for the Pangle (Bytedance) ad SDK, which no registry serves: a loaded splash ad with its view.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    /**
     * The listener is dropped, so no show, skip or time-over ever comes, unlike the SDK.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
