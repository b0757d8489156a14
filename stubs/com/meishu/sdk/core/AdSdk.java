// Stand-in for the Meishu ad SDK, which no registry serves: its start.
package com.meishu.sdk.core;

import android.content.Context;

public class AdSdk {
    public static void init(Context context, String appId, boolean multiProcess) {
        android.util.Log.i("AdSdk", "init " + appId);
    }

    public static void setDebug(boolean debug) {
    }
}
