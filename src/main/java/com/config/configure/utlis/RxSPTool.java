package com.config.configure.utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store on SharedPreferences, with a JSON text cache under a file name.
 */
public final class RxSPTool {
    /**
     * All plain values share this one file; the JSON texts go to "config_json".
     */
    private static final String NAME = "config";

    private RxSPTool() {
    }

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, while a read right after already sees the new
        // value.
        sp(context).edit().putString(key, value).apply();
    }

    /** The stored text, or "" when there is none. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** The stored number, or 0 when there is none. */
    public static int getInt(Context context, String key) {
        // A stored 0 and a missing key look the same.
        return sp(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /** The stored number, or 0 when there is none. */
    public static long getLong(Context context, String key) {
        // As with getInt, a stored 0 cannot be told from a missing key.
        return sp(context).getLong(key, 0L);
    }

    public static void putFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    /** Keeps a JSON text under a name, beside the other values. */
    public static void putJSONCache(Context context, String key, String content) {
        // This is a separate file from the plain values, so the JSON texts never share keys with
        // them.
        context.getSharedPreferences(NAME + "_json", Context.MODE_PRIVATE).edit().putString(key, content).apply();
    }

    /** The JSON text kept under a name, or null when there is none. */
    public static String readJSONCache(Context context, String key) {
        return context.getSharedPreferences(NAME + "_json", Context.MODE_PRIVATE).getString(key, null);
    }
}
