// Stand-in for the Kuaishou monitor SDK (com.kwai.monitor.log), which no registry serves; it logs the events: start, registration and next-day stay.
package com.kwai.monitor.log;

import android.util.Log;

public class TurboAgent {
    public static void init(TurboConfig config) {
        Log.i("TurboAgent", "init " + config.appId);
    }

    public static void onRegister() {
        Log.i("TurboAgent", "register");
    }

    public static void onNextDayStay() {
        Log.i("TurboAgent", "next day stay");
    }
}
