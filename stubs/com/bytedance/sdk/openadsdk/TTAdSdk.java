// Stand-in for the Pangle (Bytedance) ad SDK, which no registry serves: the SDK's entry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    /**
     * Only logs; the SDK starts itself here.
     */
    public static void init(Context context, TTAdConfig config) {
        android.util.Log.i("TTAdSdk", "init " + config.getAppId());
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
