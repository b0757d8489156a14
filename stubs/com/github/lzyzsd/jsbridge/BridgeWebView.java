// Stand-in for the lzyzsd JsBridge library, which no registry serves: a web view whose page calls
// native handlers by name (WebViewJavascriptBridge.callHandler(name, data, callback) on the page
// reaches pageCall through a JavaScript interface) and whose native code calls the page's
// handlers; each answer goes back to the caller's callback.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private int next;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WebViewJavascriptBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectJs() {
        // Unlike the library's script, this one fires no WebViewJavascriptBridgeReady event and
        // has no init function.
        loadUrl("javascript:window.WebViewJavascriptBridge=window.WebViewJavascriptBridge||{_cbs:{},_h:{},_n:0,"
                + "registerHandler:function(n,h){this._h[n]=h;},"
                + "callHandler:function(n,d,cb){var id='p'+(this._n++);this._cbs[id]=cb;"
                + "WebViewJavascriptBridgeNative.pageCall(n,typeof d=='string'?d:JSON.stringify(d),id);},"
                + "send:function(d,cb){this.callHandler('',d,cb);},"
                + "_callback:function(id,d){var f=this._cbs[id];if(f)f(d);},"
                + "_fromNative:function(n,d,id){var h=this._h[n];if(h)h(d,function(r){"
                + "WebViewJavascriptBridgeNative.pageAnswer(id,typeof r=='string'?r:JSON.stringify(r));});}};");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler of that name; the page's answer reaches function. */
    public void callHandler(String name, String data, CallBackFunction function) {
        String id = "n" + (next++);
        if (function != null) callbacks.put(id, function);
        loadUrl("javascript:WebViewJavascriptBridge._fromNative(" + new Gson().toJson(name) + ","
                + new Gson().toJson(data) + "," + new Gson().toJson(id) + ")");
    }

    /** Sends data to the page's default handler. */
    public void send(String data, CallBackFunction function) {
        callHandler("", data, function);
    }

    /** The page calls a native handler; its answer goes back to the page's callback. */
    @JavascriptInterface
    public void pageCall(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        // A call with no name is dropped unless "" was registered; the library passes it to its
        // default handler.
        if (handler == null) return;
        handler.handler(data, answer -> post(() -> loadUrl("javascript:WebViewJavascriptBridge._callback("
                + new Gson().toJson(callbackId) + "," + new Gson().toJson(answer) + ")")));
    }

    /** The page answers a native call. */
    @JavascriptInterface
    public void pageAnswer(String callbackId, String data) {
        CallBackFunction function = callbacks.remove(callbackId);
        if (function != null) function.onCallBack(data);
    }
}
