/*
 * Shows a payment page in a WebView. launch puts a string and a title into an intent, and
 * afterCreate reads them back, configures the WebView's settings and client, then passes the
 * string to loadHtml. loadHtml strips escaped newline, tab and backslash sequences from that
 * string and loads the result as inline HTML. The client keeps navigations handed to
 * shouldOverrideUrlLoading inside this WebView, and it closes the screen once a finished page
 * carries one of three success titles. onPause pauses the WebView timers and onResume resumes
 * them.
 */
package com.quadalor.app.ui.activity.wode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.RechargeWebviewBinding;
import com.quadalor.app.viewmodel.bankcard.PaymentViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargeWebViewActivity extends BaseActivity {
    /**
     * Created in loadHtml on the thread that calls it (the UI thread, via afterCreate); the
     * JavaScript bridge posts through it so the WebView is touched only from that thread.
     */
    private Handler handler;
    private String title;
    /**
     * Raw "html" extra kept as Object; afterCreate calls toString on it, so the extra must be
     * present.
     */
    private Object htmlContent;
    private WebSettings webSettings;
    @Override
    protected BaseViewModel getModel() {
        // Returns a new PaymentViewModel on each call rather than a cached one.
        return createModel();
    }

    /**
     * The url argument is stored under the "html" key, and loadHtml treats it as markup, not as an
     * address to fetch.
     */
    public static void launch(Context context,String url,String title) {
        Intent intent=new Intent(context,RechargeWebViewActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("html",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recharge_webview;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((RechargeWebviewBinding) mBind).toolbar);
        initToolbarMenu(((RechargeWebviewBinding) mBind).toolbar);
        // Expects the extras written by launch; when the activity is started without extras this
        // is null and reading "html" throws.
        Bundle extras=getIntent().getExtras();
        title=getIntent().getStringExtra("title");
        htmlContent =extras.get("html");
        LogUtils.e("httpurl",""+htmlContent);
         webSettings=((RechargeWebviewBinding) mBind).webView.getSettings();
         webSettings.setJavaScriptEnabled(true);
         webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         webSettings.setAppCacheEnabled(true);
         webSettings.setBuiltInZoomControls(true); // 显示放大缩小
         webSettings.setLightTouchEnabled(true);
         webSettings.setSupportZoom(true);
         webSettings.setDomStorageEnabled(true);
         // Cached resources are used even when stale, and the network is used only on a cache
         // miss.
         webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ((RechargeWebviewBinding) mBind).webView.setHapticFeedbackEnabled(false);
        ((RechargeWebviewBinding) mBind).webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load, so such a page never renders.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading here and returning true keeps the link in this WebView instead of
                // passing it to another app.
                webView.loadUrl(url);
                //返回true代表由当前WebView自行加载url
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();//可获取网页的标题
                // These titles mean recharge, withdrawal and investment success; only an exact
                // match closes the screen and returns to the caller.
                if (title.equals("充值成功")||title.equals("提现成功")||title.equals("投资成功")){
                    finish();
                }
            }
        });
        // Runs after the client is set, so the first page load already goes through the SSL and
        // title handling above.
        loadHtml(htmlContent.toString());
    }
    protected PaymentViewModel createModel() {
        // Reads the title extra itself, so it does not depend on afterCreate having filled the
        // title field.
        return new PaymentViewModel(getIntent().getStringExtra("title"));
    }
    /**
     * 加载HTML内容
     */
    @SuppressLint("JavascriptInterface")
    public void loadHtml(String html) {
        // Fixed escaped form page that feeds only the logging and address extraction below; the
        // page actually shown comes from html.
        String k="<html>\\n<head>\\n<meta http-equiv=\\\"Content-Type\\\" content=\\\"text\\/html; charset=UTF-8\\\" \\/>\\n<\\/head>\\n<body>\\n\\t<form id=\\\"form1\\\" action='https://test.pay.sina.com.cn\\/website\\/error' method=\\\"POST\\\">\\n\\t\\t\\n\\t\\t\\t<input type=\\\"hidden\\\" name=\\\"_input_charset\\\" value=\\\"UTF-8\\\" \\/>\\n\\t\\t\\n\\t\\t\\t<input type=\\\"hidden\\\" name=\\\"errorDesc\\\" value=\\\"%E7%94%A8%E6%88%B7%E5%BF%85%E9%A1%BB%E5%AE%9E%E5%90%8D%E8%AE%A4%E8%AF%81%E5%90%8E%EF%BC%8C%E6%89%8D%E5%8F%AF%E8%BF%9B%E8%A1%8C%E4%BA%A4%E6%98%93\\\" \\/>\\n\\t\\t\\n\\t\\t\\t<input type=\\\"hidden\\\" name=\\\"errorCode\\\" value=\\\"AUTHORIZE_FAIL\\\" \\/>\\n\\t\\t\\n\\t<\\/form>\\n<\\/body>\\n<script language=\\\"javascript\\\"> form1.submit();<\\/script>\\n<\\/html>\"";
        k.replaceAll("['\\']|['\n']|[''],","");
        LogUtils.e("PPPPPPPPPPPPP",k);
        // Each pattern matches a literal backslash-escape, not a control character. For example,
        // the text <b class=\"x\">\n</b> becomes <b class="x"></b>, while real newline characters
        // are kept.
        String replace = html.replaceAll("\\\\n", "").replaceAll("\\\\t", "").replaceAll("\\\\","");
        LogUtils.e("k1k1k1k",replace);
        // 取单引号之间的表单地址
        String substring = k.substring(k.indexOf("'") + 1, k.lastIndexOf("'"));
        String substring1 = substring.replaceAll("\\\\", "");
        LogUtils.e("%^&*()_",substring1);
        Pattern pattern = Pattern.compile("(http://|https://){1}[\\w\\.\\-/:]+");
        Matcher matcher = pattern.matcher(substring);


        // Joins each match with CRLF and prints the growing buffer after every match.
        StringBuffer sb = new StringBuffer();
        while(matcher.find()) {
            sb.append(matcher.group());
            sb.append("\r\n");
            System.out.println(sb.toString());
        }

        handler = new Handler();
        ((RechargeWebviewBinding) mBind).webView.addJavascriptInterface(new Object() {
            // Exposed to page scripts as "demo". The two arguments are concatenated unquoted into
            // the shows(...) call, so the page gets them as JavaScript expressions.
            public void show(final String name,final String value) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((RechargeWebviewBinding) mBind).webView.loadUrl( "javascript:shows(" + name + "," + value + ")" );
                    }

                });
            }
        }, "demo");
        // replace is then loaded as UTF-8 text/html with a null base URL, so relative links in it
        // have no base to resolve against.
        LogUtils.e("测试1","text/html");
        LogUtils.e("测试2",replace);
        ((RechargeWebviewBinding) mBind).webView.loadDataWithBaseURL(null,replace, "text/html", "UTF-8", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onResume(){
        // resumeTimers acts on all WebViews in the process and undoes the pauseTimers call in
        // onPause.
        super.onResume();
        ((RechargeWebviewBinding) mBind).webView.resumeTimers();
    }


    @Override
    public void onPause() {
        super.onPause();
        ((RechargeWebviewBinding) mBind).webView.pauseTimers();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar with dark icons; the 0.2f is the alpha ImmersionBar applies where
        // dark icons are not supported.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
