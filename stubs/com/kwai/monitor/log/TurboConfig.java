// Stand-in for the Kuaishou monitor SDK (com.kwai.monitor.log), which no registry serves; it logs the events: its start settings.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {
    String appId = "";

    public static class TurboConfigBuilder {
        private final TurboConfig config = new TurboConfig();

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) { config.appId = appId; return this; }
        public TurboConfigBuilder setAppName(String name) { return this; }
        public TurboConfigBuilder setAppChannel(String channel) { return this; }
        public TurboConfigBuilder setOAIDProxy(OAIDProxy proxy) { return this; }
        public TurboConfigBuilder setEnableDebug(boolean debug) { return this; }
        public TurboConfig build() { return config; }
    }
}
