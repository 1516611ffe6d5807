/*
 * Shows the web page whose address arrives in the intent1 extra, in a portrait-locked WebView with
 * JavaScript, DOM storage, caching and zoom turned on, keeping any link the page follows inside
 * the same view.
 */
package com.quadalor.app.activity;

import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.quadalor.app.R;

public class ModifySinaPhoneNumActivity extends AppCompatActivity implements View.OnClickListener{
    private LinearLayout mBack;
    private WebView mWebView;
    private WebSettings mWebSettings;
    private Handler mHandler;
    /**
     * Raw extra value; its toString() becomes the address loaded in initView.
     */
    private Object intent1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sina_phone_num);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The starter must supply extras containing intent1: with no extras getExtras() returns
        // null and this line throws, and a missing key makes intent1 null so loadUrl fails on
        // toString.
        intent1 = getIntent().getExtras().get("intent1");
        initView();
    }

    private void initView() {
        //返回
        mBack = (LinearLayout) findViewById(R.id.iv_regist_two_back);
        mBack.setOnClickListener(this);

        //加载h5网页
        mWebView = (WebView) findViewById(R.id.webview);

        mWebSettings = mWebView.getSettings();
        /*开启javascript*/
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /* 支持本地存储*/
        mWebSettings.setAppCacheEnabled(true);
        /* 支持缩放控制*/
        mWebSettings.setBuiltInZoomControls(true);  // 支持缩放控制
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportZoom(true); // 设置可以支持缩放
        mWebSettings.setDomStorageEnabled(true); //使用localStorage则必须打开
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only otherwise.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.loadUrl(intent1.toString());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView中打开链接
                mWebView.loadUrl(url);
                // Returning true after loading the url here tells the WebView the navigation was
                // handled, so links never leave for an external browser.
                return true;
            }

            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_regist_two_back:
                finish();
                break;
        }
    }



}
