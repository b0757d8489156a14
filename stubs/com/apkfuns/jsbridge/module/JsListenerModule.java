// Stand-in for the apkfuns JsBridge library, which no registry serves: a module through which native code calls listeners of the page.
package com.apkfuns.jsbridge.module;

import com.apkfuns.jsbridge.common.IWebView;
import com.google.gson.Gson;

public abstract class JsListenerModule extends JsModule {
    /** Calls the page's function with the arguments as JSON values. */
    public static void callJsListener(String function, IWebView webView, Object... args) {
        StringBuilder js = new StringBuilder("javascript:").append(function.trim()).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) js.append(',');
            js.append(new Gson().toJson(args[i]));
        }
        webView.loadUrl(js.append(')').toString());
    }
}
