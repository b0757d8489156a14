// Stand-in for the Pangle (Bytedance) ad SDK, which no registry serves: makes the ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    /**
     * A fixed text here; the SDK returns its own version.
     */
    public String getSdkVersion() {
        return "stand-in";
    }
}
