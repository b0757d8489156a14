// Stand-in for the Pangle (Bytedance) ad SDK, which no registry serves: the SDK's start settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId = "";

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        /**
         * Pangle's builder keeps these settings for the SDK, but this stub drops all of them
         * except the app id.
         */
        public Builder useTextureView(boolean use) { return this; }
        public Builder appName(String name) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder customController(TTCustomController controller) { return this; }
        public TTAdConfig build() { return config; }
    }
}
