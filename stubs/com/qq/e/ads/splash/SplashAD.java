// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: a splash ad: shown in the given container, dismissed after three seconds.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.StandInView;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        View view = StandInView.of(activity, posId);
        container.removeAllViews();
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        // Unlike GDT, this stub never calls onADTick.
        view.postDelayed(listener::onADDismissed, 3000);
    }
}
