/*
 * Opens the product tab and finds the `RecyclerView` that holds the "理财产品" header. After the first
 * page loads, the test scrolls down until a product from a later page appears, then taps it and
 * checks its detail screen.
 */
package com.quadalor.app.invest;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The product list (理财 tab) loads its next page at the bottom; a row opens the product. */
public class ProductListTest extends InvestTestCase {

    @Test
    public void scrollingToTheBottomLoadsTheNextPage() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.start(home, 1);
        MainActivity main = next(home, MainActivity.class);
        waitForText(main, "理财产品");
        View view = withText(main.getWindow().getDecorView(), "理财产品");
        // Climbs from the header text up through its parents until it reaches the enclosing list.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        final RecyclerView list = (RecyclerView) view;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page is expected to fill the adapter with 11 items before any
                // scrolling.
                return list.getAdapter().getItemCount() == 11;
            }
        });
        // Scrolls up to 10 times by 2000 px, idling 200 ms each time so the next-page request and
        // layout can run, and stops once the product is on screen.
        for (int i = 0; i < 10 && withText(main.getWindow().getDecorView(), "沃盈宝A-1712期") == null; i++) {
            list.scrollBy(0, 2000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        waitForText(main, "沃盈宝A-1712期");
        tap(main, "沃盈宝A-1712期");
        LiCaiDetailActivity detail = next(main, LiCaiDetailActivity.class);
        // The product is sold out, and its name is the first text on the detail screen.
        waitForText(detail, "已售罄");
        assertEquals("沃盈宝A-1712期", texts(detail).get(0));
    }
}
