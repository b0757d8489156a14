// Stand-in for the Reyun tracking SDK, which no registry serves; it logs the events.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    public static void initWithKeyAndChannelId(Context context, String appKey, String channel) {
        Log.i("Tracking", "init " + appKey + " " + channel);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setEvent(String event) {
        Log.i("Tracking", "event " + event);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i("Tracking", "register " + accountId);
    }
}
