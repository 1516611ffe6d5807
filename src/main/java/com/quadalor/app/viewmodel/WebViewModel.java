/*
 * Backs a web page screen as an AdvancedWebView listener. Page start, finish and error callbacks
 * drive the loading flag, the refresh indicator and the base view state. The WebView and chrome
 * clients are created lazily and share one JsBridge, which destroy releases. The chrome client
 * also copies page titles into title.
 */
package com.quadalor.app.viewmodel;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.apkfuns.jsbridge.JsBridge;
import com.quadalor.app.widget.webview.WebChromeClient;
import com.quadalor.app.widget.webview.WebViewClient;

import im.delight.android.webview.AdvancedWebView;

public class WebViewModel extends BaseViewModel implements AdvancedWebView.Listener {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    /**
     * False until a page finishes and false again after an error, so onPageStarted can tell a
     * first load from a reload.
     */
    private boolean pageLoaded = false;
    private WebViewClient webViewClient;
    private WebChromeClient chromeClient;
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry reruns onLoad, which sets loading back to true.
            WebViewModel.this.onLoad();
        }
    };

    private JsBridge jsBridge;

    public WebViewModel() {
        jsBridge = JsBridge.loadModule();
    }


    public WebViewModel(String url) {
        // The URL is shown as the title until the page reports one.
        title.set(url);
        jsBridge = JsBridge.loadModule();
    }


    @Override
    public void onLoad() {
        super.onLoad();
        loading.set(true);
    }

    public WebViewClient getWebViewClient() {
        // Created once and reused, so later calls return the client that already holds this
        // jsBridge.
        if (webViewClient == null) {
            webViewClient = new WebViewClient(jsBridge);
        }
        return webViewClient;
    }

    public WebChromeClient getWebChromeClient() {
        if (chromeClient == null) {
            chromeClient = new WebChromeClient(jsBridge) {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Titles that StringUtils.isHttp accepts are ignored, so the previous title
                    // stays instead of a raw address.
                    if (!StringUtils.isHttp(title)) {
                        WebViewModel.this.title.set(title);
                    }
                }

            };
        }
        return chromeClient;
    }


    @Override
    public void destroy() {
        super.destroy();
        jsBridge.release();
    }

    @Override
    public void onPageStarted(String s, Bitmap bitmap) {
        setRefreshing(true);
        if (!pageLoaded) {
            // A first load and a reload after a successful load enter different view states.
            setViewState(3);
        } else {
            setViewState(4);
        }
    }

    @Override
    public void onPageFinished(String s) {
        pageLoaded = true;
        setRefreshing(false);
        setViewState(0);
        loading.set(false);
    }

    @Override
    public void onExternalPageRequest(String s) {

    }

    @Override
    public void onPageError(int i, String s, String s1) {
        // Clearing the flag makes the next onPageStarted treat the retry as a first load.
        pageLoaded = false;
        setViewState(1);
        setRefreshing(false);
        loading.set(false);
    }

    @Override
    public void onDownloadRequested(String s, String s1, String s2, long l, String s3, String s4) {

    }
}
