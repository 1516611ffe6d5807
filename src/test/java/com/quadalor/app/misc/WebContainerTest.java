/*
 * Checks the H5 container. openPage starts WebStartActivity for a fixed URL, then calls the
 * page-started, title and page-finished callbacks by hand, as a browser would. pageCalls hands a
 * JSON call to the chrome client's onJsPrompt, the way the bridge script reaches the app, and
 * returns whether the prompt was handled. The tests cover a callback answer that carries the user
 * id, a jump to MainActivity's tab 1, a login check before the draw, and a plain prompt that is
 * not handled.
 */
package com.quadalor.app.misc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.old.HapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 container loads a page, gives it window.JsBridge, and a page call reaches the app's module. */
public class WebContainerTest extends AppTestCase {
    /**
     * Every load and callback names this URL, and openPage asserts it was the URL actually loaded.
     */
    private static final String PAGE = "http://127.0.0.1/p2p/custody/activity?id=2";

    /**
     * Set by openPage, so pageCalls and the assertions on these two fields work only after it has
     * run.
     */
    private WebStartActivity mWeb;
    private WebView mPage;

    /** Opens the page as a banner does and lets it load (the page-load events a browser would send). */
    private void openPage() throws Exception {
        // A bare activity is used as the caller so that next() picks up the exact intent that
        // start() builds.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebStartActivity.start(caller, PAGE);
        mWeb = next(caller, WebStartActivity.class);
        mPage = find(mWeb, WebView.class);
        assertEquals(PAGE, shadowOf(mPage).getLastLoadedUrl());
        WebViewClient client = shadowOf(mPage).getWebViewClient();
        client.onPageStarted(mPage, PAGE, null);
        // The title arrives between start and finish, as a browser reports it; the first test then
        // finds it among the screen's texts.
        shadowOf(mPage).getWebChromeClient().onReceivedTitle(mPage, "邀请好友赢好礼");
        client.onPageFinished(mPage, PAGE);
        // Runs the work the callbacks posted; the first test then expects the evaluated script to
        // name the bridge methods.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the injected script does when the page calls window.JsBridge.method(args). */
    private boolean pageCalls(String call) {
        // The receiver ignores the outcome; only the handled flag and the side effects are
        // checked.
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
            }
        });
        // The JSON call travels as the prompt message, with an empty default value.
        boolean handled = shadowOf(mPage).getWebChromeClient().onJsPrompt(mPage, PAGE, call, "", result);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void aPageCallReachesTheModuleAndItsCallbackGetsTheAnswer() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        openPage();
        assertTrue(texts(mWeb).contains("邀请好友赢好礼"));
        assertTrue(shadowOf(mPage).getLastEvaluatedJavascript().contains("h5ToNative_GoInvestList"));

        // __callback names the page callback cb0. The answer comes back as script that applies
        // JsBridge.cbs['cb0'], with the user id inside an escaped JSON string.
        assertTrue(pageCalls("{\"method\":\"returnUserId\",\"args\":[{\"__callback\":\"cb0\"}]}"));
        String js = shadowOf(mPage).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("JsBridge.cbs['cb0'].apply(null,") && js.contains("\\\"" + userId + "\\\""));

        assertTrue(pageCalls("{\"method\":\"h5ToNative_GoInvestList\",\"args\":[]}"));
        Intent next = shadowOf(mWeb).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing tab extra fail the check.
        assertEquals(1, next.getIntExtra("tab", -1));
    }

    @Test
    public void theDrawNeedsALoginAndOtherPromptsAreNotTheBridges() throws Exception {
        AccountHelper.logout();
        openPage();
        // The call is still handled as a bridge call, but without a login it only shows a toast
        // and starts nothing.
        assertTrue(pageCalls("{\"method\":\"woGuoDraw\",\"args\":[{}]}"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mWeb).getNextStartedActivity());
        // A prompt that is not a JSON call returns false, leaving it to the WebView's ordinary
        // prompt handling.
        assertFalse(pageCalls("你的名字？"));

        signUpAndLogIn(newPhone(), "abc12345");
        // After a login on the same page, the same call opens the draw screen.
        assertTrue(pageCalls("{\"method\":\"woGuoDraw\",\"args\":[{}]}"));
        assertEquals(HapActivity.class.getName(), shadowOf(mWeb).getNextStartedActivity().getComponent().getClassName());
    }
}
