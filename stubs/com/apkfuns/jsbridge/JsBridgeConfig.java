// Stand-in for the apkfuns JsBridge library, which no registry serves: the bridge's settings: the page-side object name and the modules every bridge loads.
package com.apkfuns.jsbridge;

import com.apkfuns.jsbridge.module.JsModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsBridgeConfig {
    private static final JsBridgeConfig setting = new JsBridgeConfig();
    private final List<Class<? extends JsModule>> modules = new ArrayList<>();
    private String protocol = "JsBridge";
    private boolean debug = true;

    public static JsBridgeConfig getSetting() {
        return setting;
    }

    public JsBridgeConfig setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public String getProtocol() {
        return protocol;
    }

    @SafeVarargs
    public final JsBridgeConfig registerDefaultModule(Class<? extends JsModule>... modules) {
        synchronized (this.modules) {
            this.modules.addAll(Arrays.asList(modules));
        }
        return this;
    }

    List<Class<? extends JsModule>> getModules() {
        synchronized (modules) {
            return new ArrayList<>(modules);
        }
    }

    public JsBridgeConfig debugMode(boolean debug) {
        this.debug = debug;
        return this;
    }
}
