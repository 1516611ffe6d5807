/*
 * Hosts two WebViews under one toolbar. The first opens a home page as soon as the screen is
 * created; once it finishes its first page, the second loads a chat page. Both views keep link
 * navigation inside themselves, and onPause hides the soft keyboard if it is up.
 * CustomerServiceViewModel is the model handed to the base class.
 */
package com.quadalor.app.ui.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.KeyBordS;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.BaiduSeckillActivityBinding;
import com.quadalor.app.viewmodel.bankcard.CustomerServiceViewModel;

public class BaiDuShangQiangActivity extends BaseActivity {
    /**
     * Loaded into webviewDemo by setupWebViews straight away.
     */
    private String homeUrl = "http://www.baidu.com";
    /**
     * Loaded into webviewDemo2 only once, from the first view's onPageFinished.
     */
    private String chatUrl = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID";

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BaiDuShangQiangActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bai_du_shang_qiang;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((BaiduSeckillActivityBinding) mBind).toolbar);

        initToolbarMenu(((BaiduSeckillActivityBinding) mBind).toolbar);

        // Runs after the toolbar setup, so both WebViews are configured before afterCreate
        // returns.
        setupWebViews();

    }

    /**
     * Both views get JavaScript, DOM storage, database and app cache enabled, but only the first
     * starts loading here. Its client is attached after loadUrl; because loading runs
     * asynchronously, the first onPageFinished still reaches that client.
     */
    private void setupWebViews() {
        WebSettings webSettings = ((BaiduSeckillActivityBinding) mBind).webviewDemo.getSettings();
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        ((BaiduSeckillActivityBinding) mBind).webviewDemo.loadUrl(homeUrl);

        WebSettings webSettings1 = ((BaiduSeckillActivityBinding) mBind).webviewDemo2.getSettings();
        //开启JavaScript支持
        webSettings1.setJavaScriptEnabled(true);
        webSettings1.setDomStorageEnabled(true);
        webSettings1.setDatabaseEnabled(true);
        webSettings1.setAppCacheEnabled(true);
        ((BaiduSeckillActivityBinding) mBind).webviewDemo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ((BaiduSeckillActivityBinding) mBind).webviewDemo.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // A flag owned by this client, false until webviewDemo's first onPageFinished. It is
            // never reset, so only a newly created screen, with a new client, loads the chat
            // again.
            private boolean chatLoaded;

            // Runs after every page finish in the first view, but the chat page is loaded into
            // the second view only the first time.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!chatLoaded) {
                    chatLoaded = true;
                    ((BaiduSeckillActivityBinding) mBind).webviewDemo2.loadUrl(chatUrl);
                }
            }
        });
        ((BaiduSeckillActivityBinding) mBind).webviewDemo2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ((BaiduSeckillActivityBinding) mBind).webviewDemo2.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    protected CustomerServiceViewModel createViewModel() {
        return new CustomerServiceViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard only when it is showing, passing the first WebView as the view to
        // close it from.
        if (KeyBordS.isSoftInputShow(this)) {
            KeyBordS.closeKeybord(((BaiduSeckillActivityBinding) mBind).webviewDemo, this);
        }
    }
}
