/*
 * Exercises the paged, pull-to-refresh recharge record list through its failure and paging paths.
 * The first test opens the list logged out and expects the error state and a login toast. It then
 * signs up, recharges 5 and taps retry to see "+5元". Finally it logs out and pulls to refresh,
 * expecting the spinner to stop and the error state to return. The second test creates 12
 * recharges, loads a page of 10, fails the next page once, asks for it again, and checks that
 * paging stops after the last page. pull simulates the drag gesture and ends the spinner's move.
 */
package com.quadalor.app.common;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.wode.RechargeListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paged pull-down list (BaseRefreshRecyclerViewModel) on the recharge record screen: failures and paging. */
public class ListScreenTest extends AppTestCase {
    private static final String RETRY = "加载失败，点击重试";

    @Test
    public void aFailedLoadShowsTheErrorStateWhoseRetryReloadsAndAFailedPullStopsTheSpinner() throws Exception {
        // not logged in: the stand-in refuses the list
        final RechargeListActivity activity = Robolectric.buildActivity(RechargeListActivity.class).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(RETRY);
            }
        });
        // The toast shows which refusal caused the error state.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        long userId = signUpAndLogIn(phone, "abc12345");
        // No pay step follows. An unpaid recharge already appears in the list as "+5元", which the
        // wait below depends on.
        post("assets/recharge", new JSONObject().put("userId", userId).put("money", "5"));
        click(activity.getWindow().getDecorView(), RETRY);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains("+5元") && !texts(activity).contains(RETRY);
            }
        });

        // Logging out again makes the coming refresh fail, so the wait checks that a failed pull
        // both stops the spinner and brings back the retry text.
        AccountHelper.logout();
        final SwipeRefreshLayout swipe = find(activity, SwipeRefreshLayout.class);
        pull(swipe);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isRefreshing() && texts(activity).contains(RETRY);
            }
        });
    }

    @Test
    public void pageTwoIsAppendedOnScrollAFailedPageIsAskedAgainAndTheLastPageStopsLoadMore() throws Exception {
        String phone = newPhone();
        long userId = signUpAndLogIn(phone, "abc12345");
        // Amounts 1 to 12 make twelve records. The first page holds 10, including the newest
        // "+12元", which leaves 2 for the second page.
        for (int i = 1; i <= 12; i++) {
            post("assets/recharge", new JSONObject().put("userId", userId).put("money", String.valueOf(i)));
        }
        final RechargeListActivity activity = Robolectric.buildActivity(RechargeListActivity.class).setup().visible().get();
        final RecyclerView list = find(activity, RecyclerView.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 10;
            }
        });
        assertTrue(texts(activity).contains("+12元"));

        // the next page fails once: the load-more row goes away and the same page is asked for again
        AccountHelper.logout();
        // Scrolling to the bottom asks for the next page. The count is read at once, before any
        // answer: 11 means the 10 rows plus the load-more row.
        list.scrollBy(0, 100000);
        assertEquals(11, list.getAdapter().getItemCount());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count back at 10 means the failed page removed the load-more row and added
                // nothing.
                return list.getAdapter().getItemCount() == 10;
            }
        });
        AccountHelper.login(new UserBean(phone, phone, userId, false));
        // Scrolling up and then down again gives the list a fresh arrival at the bottom, which
        // asks for the same page once more.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 12 is the 10 rows plus the 2 from the second page, with no load-more row left.
                return list.getAdapter().getItemCount() == 12;
            }
        });
        // Another scroll to the end leaves the count at 12, so no third page is requested. The
        // text checks confirm the view sits at the end, where the oldest record, "+1元", is visible
        // and the newest is not.
        list.scrollBy(0, 100000);
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(texts(activity).contains("+1元"));
        assertFalse(texts(activity).contains("+12元"));
    }

    /** A finger drawn down from the top of the list, then the spinner's move into place ends (which tells the listener). */
    private static void pull(SwipeRefreshLayout view) throws Exception {
        // Every event uses the same time t. The moves go from y 100 to 1500 in steps of 50, which
        // is 29 moves. That drag is long enough for the layout to start a refresh on release.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 100; y <= 1500; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1500, 0));
        // onAnimationEnd is a protected View method, so reflection is needed. Calling it on the
        // spinner child (found by its simple class name) ends the spinner's move into place, the
        // step the helper's comment says tells the listener.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                animationEnd.invoke(view.getChildAt(i));
            }
        }
    }
}
