// Stand-in for SimpleJsBridge (com.apkfuns.jsbridge.module.JsStaticModule): base of a module whose
// @JSBridgeMethod methods a page calls; knows the WebView the bridge serves.
package com.apkfuns.jsbridge.module;

import android.content.Context;
import android.webkit.WebView;

public abstract class JsStaticModule {

    private WebView mWebView;

    /** 由 JsBridge 在注入页面时设置 */
    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public Context getContext() {
        return mWebView.getContext();
    }
}
