// Stand-in for the old Toutiao TeaAgent SDK (com.ss.android.common.applog), which no registry serves; it logs: builds its start settings.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaConfigBuilder {
    private final TeaConfig config = new TeaConfig();

    public static TeaConfigBuilder create(Context context) {
        return new TeaConfigBuilder();
    }

    public TeaConfigBuilder setAppName(String name) { return this; }
    public TeaConfigBuilder setChannel(String channel) { return this; }
    public TeaConfigBuilder setAid(int aid) { config.aid = aid; return this; }
    public TeaConfig createTeaConfig() { return config; }
}
