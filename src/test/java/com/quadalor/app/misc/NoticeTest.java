/*
 * Checks the home tab's notice ticker: once the notices load it holds two rows, and after 3.6 s of
 * simulated main-looper time the two rows have swapped places.
 */
package com.quadalor.app.misc;

import android.os.Looper;
import android.widget.TextView;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.widget.JDAdverView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notices on the home tab's ticker, which turns to the next one every few seconds. */
public class NoticeTest extends AppTestCase {

    @Test
    public void theTickerShowsTheNoticesInTurn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        final JDAdverView ticker = find(main, JDAdverView.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two children show that both notices have been put into the ticker.
                return ticker.getChildCount() == 2;
            }
        });
        assertEquals("平台运营报告发布", ((TextView) ticker.getChildAt(0)).getText().toString());
        assertEquals("春节期间充值提现安排", ((TextView) ticker.getChildAt(1)).getText().toString());
        // Advancing the clock by 3.6 s lets the ticker turn. The second notice moves up to slot 0
        // and the first moves down to slot 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals("春节期间充值提现安排", ((TextView) ticker.getChildAt(0)).getText().toString());
        assertEquals("平台运营报告发布", ((TextView) ticker.getChildAt(1)).getText().toString());
    }
}
