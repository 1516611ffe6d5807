/*
 * A web container that either renders an HTML string passed in the intent or loads a URL, with
 * JavaScript enabled. The launching intent carries url, html and title extras. createViewModel
 * reads title and url to set the toolbar title, and afterCreate picks html over url when both are
 * present. An event-bus subscription on code 10119 recolours the toolbar from a colour string and
 * is handed to the view model through addSub.
 */
package com.quadalor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.WebStartActivityBinding;
import com.quadalor.app.viewmodel.WebViewModel;

import rx.functions.Action1;

/**
 * H5容器：打开一个网址，或显示服务器返回的表单（充值、提现、投资），页面可经JsBridge调用原生
 */
public class WebStartActivity extends BaseActivity {

    /**
     * Intent extra keys; any of them may be null, since start(context, url) passes null html and
     * title.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_HTML = "html";
    private static final String EXTRA_TITLE = "title";

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context, String url) {
        start(context, url, null, null);
    }

    /**
     * @param html 不为空时显示这段html（如新浪支付表单），url不再加载
     */
    public static void start(Context context, String url, String html, String title) {
        Intent starter = new Intent(context, WebStartActivity.class);
        starter.putExtra(EXTRA_URL, url);
        starter.putExtra(EXTRA_HTML, html);
        starter.putExtra(EXTRA_TITLE, title);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_start_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        // Declared final so the anonymous subscriber below can reach the toolbar.
        final WebStartActivityBinding binding = (WebStartActivityBinding) mBind;
        ImmersionBar.setTitleBar(this, binding.toolbar);
        initToolbarMenu(binding.toolbar);

        // 页面经JsBridge设置的主题色(10119)用作标题栏背景
        ((WebViewModel) mModel).addSub(RxBus.getDefault().toObservable(10119, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String color) {
                        // The string goes through Color.parseColor, so it must be in a form that
                        // method accepts, for example #3F8CFF.
                        binding.toolbar.setBackgroundColor(Color.parseColor(color));
                    }
                }));

        // JavaScript is switched on before anything is loaded, so the page's scripts and bridge
        // calls run from the first load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String html = getIntent().getStringExtra(EXTRA_HTML);
        // An empty or missing html string counts as absent and the url is loaded instead; a
        // non-empty html string wins even when a url is also given.
        if (!TextUtils.isEmpty(html)) {
            // Null base URL and history URL; the content is declared as UTF-8 text/html.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            binding.webView.loadHttpUrl(getIntent().getStringExtra(EXTRA_URL));
        }
    }

    protected WebViewModel createViewModel() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // An empty string is treated the same as a missing title.
        if (TextUtils.isEmpty(title)) {
            // 没有标题时先以网址作标题，页面加载后换成网页标题
            return new WebViewModel(getIntent().getStringExtra(EXTRA_URL));
        }
        // With a title given, it goes into the view model's observable title field, which the
        // layout shows.
        WebViewModel viewModel = new WebViewModel();
        viewModel.title.set(title);
        return viewModel;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar with dark status-bar text; the toolbar was registered with
        // setTitleBar in afterCreate for the same bar.
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
