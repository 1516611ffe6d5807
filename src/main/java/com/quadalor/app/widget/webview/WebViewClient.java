/*
 * Holds one JsBridge and runs its injection at the start of every page load, so each new page gets
 * the script.
 */
package com.quadalor.app.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.apkfuns.jsbridge.JsBridge;

/**
 * 每个页面开始加载时注入JsBridge的脚本，页面里的js才能调用原生模块
 */
public class WebViewClient extends android.webkit.WebViewClient {

    private JsBridge jsBridge;

    public WebViewClient(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        jsBridge.injectJs(view);
    }
}
