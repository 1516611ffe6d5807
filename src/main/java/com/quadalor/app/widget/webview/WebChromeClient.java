/*
 * Chrome client that gives a JsBridge first claim on script prompts and loads a page's new-window
 * target in the same view. It also hides console output and shows script alert and confirm boxes
 * as app dialogs. Each dialog answers its JsResult, which the page's script waits on.
 */
package com.quadalor.app.widget.webview;

import android.content.DialogInterface;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.quadalor.com.common.utils.SysUtils;

import com.apkfuns.jsbridge.JsBridge;

public class WebChromeClient extends android.webkit.WebChromeClient {

    private JsBridge jsBridge;

    public WebChromeClient(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Hands WebView a hidden popup view through the transport in resultMsg, and the popup's first
     * navigation is loaded into the parent instead. Both returning true and sending resultMsg are
     * needed for WebView to take the new window.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        final WebView parent = view;
        WebView popup = new WebView(view.getContext());
        popup.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView popupView, String url) {
                parent.loadUrl(url);
                return true;
            }
        });
        transport.setWebView(popup);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        // JsBridge returns true for prompts it handles; all others fall back to the default prompt
        // handling.
        return jsBridge.callJsPrompt(message, result) ? true : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks every console message as handled, so none reaches the default
        // logging.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // AlertDialog needs an Activity context, which is taken from the view.
        AlertDialog.Builder builder = new AlertDialog.Builder(SysUtils.getActivityFromView(view));
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming releases the page's alert() call, which blocks until this
                        // result is given.
                        result.confirm();
                    }
                });
        // The dialog can't be cancelled, so OK is the only way out and the result is always
        // confirmed.
        builder.setCancelable(false);
        builder.create().show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SysUtils.getActivityFromView(view));
        builder.setTitle("确认");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
        // Dismissing with back also resolves the result as a cancel, so the page's confirm()
        // returns false instead of staying blocked.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.create().show();
        return true;
    }
}
