/*
 * AdvancedWebView that resolves relative paths against CommonConfig.API_URL before loading. It
 * also offers static data-binding adapters, so layout attributes can set its listener, its
 * clients, a reload trigger and its URL.
 */
package com.quadalor.app.widget.webview;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.utils.SysUtils;

import im.delight.android.webview.AdvancedWebView;

public class CustomWebView extends AdvancedWebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Input that StringUtils.isEmpty accepts loads nothing; a url that StringUtils.isHttp rejects
     * gets CommonConfig.API_URL in front, so "a/b.html" loads API_URL + "a/b.html".
     */
    public void loadHttpUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            if (!StringUtils.isHttp(url)) {
                url = CommonConfig.API_URL + url;
            }
            super.loadUrl(url);
        }
    }

    @BindingAdapter("webLoadListener")
    public static void webLoadListener(CustomWebView customWebView,
                                       AdvancedWebView.Listener listener) {
        // setListener takes the hosting Activity, which SysUtils finds from the view.
        customWebView.setListener(SysUtils.getActivityFromView(customWebView),
                listener);
    }

    @BindingAdapter("webViewClient")
    public static void webViewClient(CustomWebView customWebView,
                                     WebViewClient client) {
        customWebView.setWebViewClient(client);
    }

    @BindingAdapter("webChromeClient")
    public static void webChromeClient(CustomWebView customWebView,
                                       WebChromeClient client) {
        customWebView.setWebChromeClient(client);
    }

    @BindingAdapter("reLoadUrl")
    public static void reLoadUrl(CustomWebView customWebView,
                                 boolean isReLoadUrl) {
        // A false value does nothing; only a bound value of true triggers a reload.
        if (isReLoadUrl) {
            customWebView.reload();
        }
    }

    @BindingAdapter("loadUrl")
    public static void loadUrl(CustomWebView customWebView, String url) {
        // Goes through loadHttpUrl, so bound relative paths get the API prefix too.
        customWebView.loadHttpUrl(url);
    }
}
