// Stand-in for SimpleJsBridge (com.apkfuns.jsbridge.JsBridge), which no registry serves. injectJs gives
// the page window.JsBridge.<method>(args...); each call reaches callJsPrompt as the prompt text
// {"method": name, "args": [...]} and runs the @JSBridgeMethod of that name: an object argument
// becomes a JBMap, a function a JBCallback, anything else is passed as it is.
package com.apkfuns.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class JsBridge {

    private static final String JS = "(function(){var b=window.JsBridge={cbs:{},n:0};"
            + "b.call=function(m,a){for(var i=0;i<a.length;i++){if(typeof a[i]=='function'){"
            + "var id='cb'+(b.n++);b.cbs[id]=a[i];a[i]={__callback:id};}}"
            + "return prompt(JSON.stringify({method:m,args:a}));};"
            + "%s.forEach(function(m){b[m]=function(){return b.call(m,[].slice.call(arguments));};});})();";

    private final Map<String, Method> mMethods = new HashMap<>();
    private final Map<String, JsStaticModule> mOwners = new HashMap<>();
    private WebView mWebView;

    public static JsBridge loadModule() {
        JsBridge bridge = new JsBridge();
        try {
            for (Class<? extends JsStaticModule> type : JsBridgeConfig.getSetting().mDefaultModules) {
                JsStaticModule module = type.newInstance();
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(JSBridgeMethod.class)) {
                        bridge.mMethods.put(method.getName(), method);
                        bridge.mOwners.put(method.getName(), module);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return bridge;
    }

    /** 页面加载完后调用：记下 WebView，给页面注入 window.JsBridge */
    public void injectJs(WebView webView) {
        mWebView = webView;
        for (JsStaticModule module : mOwners.values()) {
            module.setWebView(webView);
        }
        webView.evaluateJavascript(String.format(JS, new JSONArray(mMethods.keySet())), null);
    }

    /** 是桥的调用就交给对应方法并返回 true，否则返回 false */
    public boolean callJsPrompt(String message, JsPromptResult result) {
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException e) {
            return false;
        }
        Method method = mMethods.get(call.optString("method"));
        if (method == null) {
            return false;
        }
        JSONArray args = call.optJSONArray("args");
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = args == null || args.isNull(i) ? null : args.opt(i);
            if (types[i] == JBMap.class) {
                values[i] = new JBMap(arg instanceof JSONObject ? (JSONObject) arg : new JSONObject());
            } else if (types[i] == JBCallback.class) {
                values[i] = new Callback(((JSONObject) arg).optString("__callback"));
            } else {
                values[i] = arg;
            }
        }
        try {
            Object value = method.invoke(mOwners.get(method.getName()), values);
            result.confirm(value == null ? "" : String.valueOf(value));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    public void release() {
        mWebView = null;
        for (JsStaticModule module : mOwners.values()) {
            module.setWebView(null);
        }
    }

    /** 把结果交给页面传来的那个函数 */
    private class Callback implements JBCallback {

        private final String mId;

        Callback(String id) {
            mId = id;
        }

        @Override
        public void apply(Object... args) {
            final WebView webView = mWebView;
            final String js = "JsBridge.cbs['" + mId + "'].apply(null," + new JSONArray(Arrays.asList(args)) + ");";
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(js, null);
                }
            });
        }
    }
}
