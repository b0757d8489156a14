// Stand-in for the Bytedance app log SDK (com.bytedance.applog), which no registry serves; it logs the events: game events.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        Log.i("AppLog", "register " + method + " " + success);
    }
}
