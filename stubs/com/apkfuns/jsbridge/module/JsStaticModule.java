// Stand-in for the apkfuns JsBridge library, which no registry serves: a module whose methods the page reaches right under the protocol object.
package com.apkfuns.jsbridge.module;

public abstract class JsStaticModule extends JsModule {
    @Override
    public String getModuleName() {
        return "";
    }
}
