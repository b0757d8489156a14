// Stand-in for the Umeng share part (com.umeng.socialize), which no registry serves: the platforms' keys.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId = "";

    public static void setWeixin(String id, String secret) {
        // Drops the secret, which Umeng keeps.
        weixinId = id;
    }
}
