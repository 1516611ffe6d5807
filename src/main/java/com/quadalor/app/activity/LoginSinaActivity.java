/*
 * Shows the web page named by the "url" intent extra in a WebView with JavaScript, DOM storage,
 * zoom and caching enabled, and closes on the back control. initView sets up the view and loads
 * the page through loadUrl.
 */
package com.quadalor.app.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.quadalor.app.R;

public class LoginSinaActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mIvChageSinaPayPwdBack;
    protected WebView mWebChangePayPwd;
    private WebSettings mWebSettings;
    private String mSina;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_login_sina);
        initView();
    }

    private void initView() {
        mIvChageSinaPayPwdBack = (LinearLayout) findViewById(R.id.iv_chage_sina_pay_pwd_back);
        mIvChageSinaPayPwdBack.setOnClickListener(this);
        mWebChangePayPwd = (WebView) findViewById(R.id.web_change_pay_pwd);
        // An absent "url" extra leaves mSina null, and mSina.toString() below then throws during
        // onCreate.
        mSina = getIntent().getStringExtra("url");
        mWebSettings = mWebChangePayPwd.getSettings();
        mWebSettings = mWebChangePayPwd.getSettings();
        //支持JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        //设置在新窗口打开
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启应用缓存
        mWebSettings.setAppCacheEnabled(true);
        //设置支持缩放
        mWebSettings.setBuiltInZoomControls(true);//显示缩放控件
        mWebSettings.setLightTouchEnabled(true);//激活连接
        mWebSettings.setSupportZoom(true);

        mWebSettings.setDomStorageEnabled(true);

        //设置缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        /**
         * 关闭触感反馈
         */
        mWebChangePayPwd.setHapticFeedbackEnabled(false);
        mWebChangePayPwd.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // In this client, a certificate error cancels the load instead of going on.
                handler.cancel();// 证书有误时不加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mWebChangePayPwd.getSettings().setJavaScriptEnabled(true);

        if (mWebChangePayPwd != null) {
            mWebChangePayPwd.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
            loadUrl(mSina.toString());
        }
    }
    /**
     * Loads url and then reloads the view; does nothing when the WebView was not found in the
     * layout.
     */
    public void loadUrl(String url) {
        if (mWebChangePayPwd != null) {
            mWebChangePayPwd.loadUrl(url);
            mWebChangePayPwd.reload();
        }
    }
    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The back control only closes this screen and returns no result to the caller.
        if (i == R.id.iv_chage_sina_pay_pwd_back) {
            finish();

        }
    }
}
