/*
 * Opens the Find tab and waits for its activity list, then taps one activity per test. An activity
 * with a page opens it in the web container, the new year fair asks a logged-out user to log in,
 * and an activity with no page shows a toast and starts nothing.
 */
package com.quadalor.app.misc;

import android.webkit.WebView;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The activities on the Find tab; an activity opens its page in the H5 container. */
public class FindTabTest extends AppTestCase {

    /**
     * Waits until two of the listed activity titles are shown, so taps do not land on an empty
     * list.
     */
    static MainActivity openFindTab() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "发现");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("邀请好友赢好礼") && texts(main).contains("新春回馈");
            }
        });
        return main;
    }

    @Test
    public void anActivityOpensItsPageInTheWebContainer() throws Exception {
        MainActivity main = openFindTab();
        Screens.clickRow(main.getWindow().getDecorView(), "邀请好友赢好礼");
        WebStartActivity web = next(main, WebStartActivity.class);
        WebView page = find(web, WebView.class);
        assertEquals(apiUrl.substring(0, apiUrl.indexOf("/p2p")) + "/p2p/custody/activity?id=2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theNewYearFairAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = openFindTab();
        // No user is signed up in this test, so the fair opens the login screen.
        Screens.clickRow(main.getWindow().getDecorView(), "沃顿年货节");
        next(main, LoginActivity.class);
    }

    @Test
    public void anActivityWithoutAPageSaysSo() throws Exception {
        MainActivity main = openFindTab();
        Screens.clickRow(main.getWindow().getDecorView(), "新春回馈");
        assertEquals("该活动没有详情", ShadowToast.getTextOfLatestToast());
        // Only the toast appears: no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

}
