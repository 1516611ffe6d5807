/*
 * Runs the launcher activity under Robolectric. On a first run it checks the three-page guide and
 * expects the button on its last page to start MainActivity and finish the launcher. A later run
 * reaches the main screen through startToMainScreen, and the test waits until one of two notice
 * titles appears.
 */
package com.quadalor.app.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.AppStartActivity;
import com.quadalor.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, its guide and start picture, and the main screen it leads to. */
public class AppStartTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensTheMainScreen() throws Exception {
        final AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        ViewPager pager = find(start, ViewPager.class);
        // The guide has exactly three pages, so index 2, which is zero-based, is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // The 立即体验 text is waited for rather than asserted at once, because it is looked for only
        // after the page change.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(start).contains("立即体验");
            }
        });
        click(start.getWindow().getDecorView(), "立即体验");
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After the button starts MainActivity, the launcher must also be finishing.
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunsCountDownOverTheStartPictureToTheHomeTab() throws Exception {
        final MainActivity main = startToMainScreen();
        // the notice ticker turns every 3 seconds
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either notice title satisfies the wait, since the one on screen depends on where
                // the ticker is when the check runs.
                return texts(main).contains("平台运营报告发布") || texts(main).contains("春节期间充值提现安排");
            }
        });
    }
}
