// Stand-in for the apkfuns JsBridge library, which no registry serves: injects the page-side
// object, takes the page's calls through prompt() and runs the native module method by name.
// A call is the prompt text  <protocol>://{"module":"","method":"name","args":[...],"callbacks":[index...]}
// where each index in "callbacks" marks an argument that is a page function (its value is the id
// that <protocol>._callback(id, result...) is later called with).
package com.apkfuns.jsbridge;

import android.util.Log;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JsBridge {
    private final List<JsModule> modules = new ArrayList<>();
    private WebView webView;

    private JsBridge() {
    }

    public static JsBridge loadModule() {
        JsBridge bridge = new JsBridge();
        for (Class<? extends JsModule> cls : JsBridgeConfig.getSetting().getModules()) {
            try {
                bridge.modules.add(cls.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                Log.e("JsBridge", "module " + cls, e);
            }
        }
        return bridge;
    }

    /** Defines the page-side object on the loaded page. */
    public void injectJs(WebView webView) {
        this.webView = webView;
        String p = JsBridgeConfig.getSetting().getProtocol();
        evaluate("window." + p + "=window." + p + "||{_cbs:{},_n:0,"
                + "call:function(m,f,a){var cb=[];a=a||[];for(var i=0;i<a.length;i++){if(typeof a[i]=='function'){"
                + "var id='cb'+(this._n++);this._cbs[id]=a[i];a[i]=id;cb.push(i);}}"
                + "return prompt('" + p + "://'+JSON.stringify({module:m,method:f,args:a,callbacks:cb}));},"
                + "_callback:function(id){var f=this._cbs[id];if(f)f.apply(null,[].slice.call(arguments,1));}};");
    }

    /** Runs a script on the page the bridge was injected into. */
    public void evaluate(String script) {
        if (webView != null) webView.loadUrl("javascript:" + script);
    }

    /** Takes a prompt() of the page: true when it was a bridge call, answered through result. */
    public boolean callJsPrompt(String message, JsPromptResult result) {
        String prefix = JsBridgeConfig.getSetting().getProtocol() + "://";
        if (message == null || !message.startsWith(prefix)) return false;
        Object value = call(JsonParser.parseString(message.substring(prefix.length())).getAsJsonObject());
        result.confirm(value == null ? "" : value instanceof String ? (String) value : new Gson().toJson(value));
        return true;
    }

    private Object call(JsonObject request) {
        String moduleName = request.has("module") ? request.get("module").getAsString() : "";
        String methodName = request.get("method").getAsString();
        JsonArray args = request.has("args") ? request.getAsJsonArray("args") : new JsonArray();
        Set<Integer> callbacks = new HashSet<>();
        if (request.has("callbacks")) for (JsonElement e : request.getAsJsonArray("callbacks")) callbacks.add(e.getAsInt());
        for (JsModule module : modules) {
            if (!moduleName.equals(module.getModuleName())) continue;
            for (Method method : module.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JSBridgeMethod.class)
                        || method.getParameterCount() != args.size()) continue;
                try {
                    return method.invoke(module, arguments(method.getParameterTypes(), args, callbacks));
                } catch (ReflectiveOperationException e) {
                    Log.e("JsBridge", moduleName + "." + methodName, e);
                    return null;
                }
            }
        }
        Log.e("JsBridge", "no method " + moduleName + "." + methodName);
        return null;
    }

    private Object[] arguments(Class<?>[] types, JsonArray args, Set<Integer> callbacks) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            JsonElement arg = args.get(i);
            Class<?> type = types[i];
            if (type == JBCallback.class) {
                values[i] = callbacks.contains(i) || arg.isJsonPrimitive() ? new JBCallback(this, arg.getAsString()) : null;
            } else if (arg.isJsonNull()) {
                values[i] = null;
            } else if (type == String.class) {
                values[i] = arg.isJsonPrimitive() ? arg.getAsString() : arg.toString();
            } else if (type == int.class || type == Integer.class) {
                values[i] = arg.getAsInt();
            } else if (type == long.class || type == Long.class) {
                values[i] = arg.getAsLong();
            } else if (type == double.class || type == Double.class) {
                values[i] = arg.getAsDouble();
            } else if (type == float.class || type == Float.class) {
                values[i] = arg.getAsFloat();
            } else if (type == boolean.class || type == Boolean.class) {
                values[i] = arg.getAsBoolean();
            } else {
                values[i] = new Gson().fromJson(arg, type);
            }
        }
        return values;
    }
}
