/*
 * Checks that the investment detail screen recovers from a failed first load. The test first buys
 * a real, paid investment and keeps its order id. It then logs out, so the screen opened with that
 * id can only fail and show the retry text. Logging back in before tapping retry lets the same
 * activity load again and show the product in place of the error state.
 */
package com.quadalor.app.common;

import android.content.Intent;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.wode.MineTouZiDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** A detail screen (BaseDetailViewModel) whose first load fails: the investment detail. */
public class DetailScreenTest extends AppTestCase {
    private static final String RETRY = "加载失败，点击重试";

    @Test
    public void aFailedLoadShowsTheErrorStateWhoseRetryReloads() throws Exception {
        String phone = newPhone();
        long userId = signUpAndLogIn(phone, "abc12345");
        // The recharge has to be paid first, so that the balance covers the 500 ordered next and
        // that order can be paid too.
        post("assets/recharge", new JSONObject().put("userId", userId).put("money", "1000"));
        backend.pay(backend.lastOrder(userId));
        post("project/order", new JSONObject().put("userId", userId).put("projectId", "1002").put("money", "500"));
        String order = backend.lastOrder(userId);
        backend.pay(order);
        // With no account, the screen's first request fails. This is the failure the test needs
        // before the retry.
        AccountHelper.logout();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineTouZiDetailActivity.class).putExtra("id", order);
        final MineTouZiDetailActivity activity = Robolectric.buildActivity(MineTouZiDetailActivity.class, intent).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(RETRY);
            }
        });
        // The login must come before the tap, because the reload runs as soon as retry is clicked.
        AccountHelper.login(new UserBean(phone, phone, userId, false));
        click(activity.getWindow().getDecorView(), RETRY);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The check needs both conditions: the product name must appear and the retry text
                // must be gone. Together they prove the error state was replaced rather than shown
                // beside the content.
                return texts(activity).contains("沃盈宝A-1801期") && !texts(activity).contains(RETRY);
            }
        });
    }
}
