// Stand-in for the apkfuns JsBridge library, which no registry serves: reads the configured protocol for the callbacks.
package com.apkfuns.jsbridge.module;

import com.apkfuns.jsbridge.JsBridgeConfig;

final class JsBridgeConfigHolder {
    static String protocol() {
        return JsBridgeConfig.getSetting().getProtocol();
    }
}
