// Stand-in for the apkfuns JsBridge library, which no registry serves: a web view that the bridge answers through.
package com.apkfuns.jsbridge.common;

import android.content.Context;

public interface IWebView {
    void loadUrl(String url);

    Context getContext();
}
