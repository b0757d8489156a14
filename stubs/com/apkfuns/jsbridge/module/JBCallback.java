// Stand-in for the apkfuns JsBridge library, which no registry serves: a function the page passed to a native method; apply() hands the page the result.
package com.apkfuns.jsbridge.module;

import com.apkfuns.jsbridge.JsBridge;
import com.google.gson.Gson;

public class JBCallback {
    private final JsBridge bridge;
    private final String id;

    public JBCallback(JsBridge bridge, String id) {
        this.bridge = bridge;
        this.id = id;
    }

    public void apply(Object... args) {
        StringBuilder js = new StringBuilder(JsBridgeConfigHolder.protocol()).append("._callback(")
                .append(new Gson().toJson(id));
        for (Object arg : args) js.append(',').append(new Gson().toJson(arg));
        bridge.evaluate(js.append(')').toString());
    }
}
