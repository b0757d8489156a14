// Stand-in for the Bytedance app log SDK (com.bytedance.applog), which no registry serves; it logs the events: its start settings.
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int config) {
    }

    public void setEnablePlay(boolean enable) {
    }
}
