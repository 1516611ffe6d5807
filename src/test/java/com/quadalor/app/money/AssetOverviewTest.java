/*
 * Checks the Mine tab's account figures after a real money flow done with MoneyTestCase helpers
 * and direct posts. The user logs in, passes real-name verification, binds a card, recharges 1000
 * and invests 500 in product 1002, with the backend paying the order. The first test waits for the
 * total and then checks the masked phone and each figure. The second opens MainActivity on tab 3,
 * keeps the Mine fragment's view model and destroys the screen. It then logs in and checks that
 * the kept model still shows the logged-out text.
 */
package com.quadalor.app.money;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.fragment.MainMineFragment;
import com.quadalor.app.viewmodel.home.MinePropertyViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's account overview: masked phone, total assets, money due, earnings and balance. */
public class AssetOverviewTest extends MoneyTestCase {

    @Test
    public void mineTabShowsTheAccountsMoney() throws Exception {
        logIn();
        realName();
        bindCard();
        paid("assets/recharge", 1000);
        post("project/order", new JSONObject().put("userId", userId).put("projectId", "1002").put("money", 500)
                .put("awardId", "").put("increaseId", "").put("userPayPass", ""));
        backend.pay(backend.lastOrder(userId));

        // The figures load after the tab is shown, so the test waits for the total before reading
        // any text.
        final View mine = mineTab();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(mine).contains("1013.12");
            }
        });
        // 513.12 is the 500 invested plus its 13.12 interest, and 500 is what remains of the 1000
        // recharge.
        List<String> shown = texts(mine);
        // total = balance 500 + 500 invested for 3 months at 10.5% with 13.12 interest due
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                phone.substring(0, 3) + "****" + phone.substring(7), "1013.12", "513.12", "13.12", "500")));
    }

    @Test
    public void aClosedMineTabNoLongerFollowsTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start only requests the activity. The intent it started is read from the shadow
        // application and built with Robolectric so the screen opens on tab 3.
        MainActivity.start(app, 3);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        MinePropertyViewModel mine = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMineFragment) {
                mine = model(fragment);
            }
        }
        // The screen is fully destroyed before the login, so a model still following the login
        // would show the account instead of 亲，请登录.
        screen.pause().stop().destroy();
        logIn();
        assertEquals("亲，请登录", mine.accountText.get());
    }
}
