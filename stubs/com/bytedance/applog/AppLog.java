// Stand-in for the Bytedance app log SDK (com.bytedance.applog), which no registry serves; it logs the events: start, events and the device and user ids.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class AppLog {
    private static String did = "";
    private static String userUniqueId = "";

    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
        // Derived from package and app id; the SDK's server assigns the did.
        did = java.util.UUID.nameUUIDFromBytes((context.getPackageName() + config.appId).getBytes()).toString();
        Log.i("AppLog", "init " + config.appId + " " + config.channel);
    }

    public static void setHeaderInfo(Map<String, Object> header) {
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "event " + event + " " + params);
    }

    /** The device id given at init, "" before. */
    public static String getDid() {
        return did;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }
}
