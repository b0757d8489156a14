// Stand-in for the apkfuns JsBridge library, which no registry serves: a native module; the page reaches its methods under protocol.moduleName.
package com.apkfuns.jsbridge.module;

public abstract class JsModule {
    public abstract String getModuleName();
}
