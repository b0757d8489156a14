// Stand-in for the old Toutiao TeaAgent SDK (com.ss.android.common.applog), which no registry serves; it logs: start and the screens' resume and pause.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {
    public static void setDebug(boolean debug) {
    }

    public static void init(TeaConfig config) {
        Log.i("TeaAgent", "init " + config.aid);
    }

    public static void onResume(Context context) {
        Log.i("TeaAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("TeaAgent", "pause " + context.getClass().getSimpleName());
    }
}
