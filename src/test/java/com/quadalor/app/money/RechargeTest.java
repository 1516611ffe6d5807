/*
 * Tests the recharge and withdraw screens' recharge side against the test backend. Each test first
 * runs logIn, realName and bindCard, so the user has a bound card ending in 5678 before the Mine
 * tab is used. The first test types an amount and gets a custody web page that embeds the newest
 * order. It then pays that order through the backend and waits for the Mine tab to show the new
 * balance. The second test pays a recharge up front and reads it back in the records list.
 */
package com.quadalor.app.money;

import android.view.View;
import android.webkit.WebView;

import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.wode.RechargeActivity;
import com.quadalor.app.ui.activity.wode.RechargeListActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge through the custody form from the Mine tab, and the recharge records. */
public class RechargeTest extends MoneyTestCase {

    @Test
    public void rechargeOpensTheCustodyFormAndThePaidOrderRaisesTheBalance() throws Exception {
        logIn();
        realName();
        bindCard();
        final View mine = mineTab();
        tap(mine, "充值");
        RechargeActivity recharge = next(main.get(), RechargeActivity.class);
        waitForText(recharge, "中国工商银行(尾号5678)");
        type(recharge, "请输入充值金额", "500");
        tap(recharge, "充值");
        WebStartActivity web = next(recharge, WebStartActivity.class);
        // This is the newest order of this user, so it is the one the tap just created; the
        // WebView's loaded HTML must carry its id.
        String order = backend.lastOrder(userId);
        assertTrue(texts(web).contains("充值"));
        assertTrue(shadowOf(find(web, WebView.class))
                .getLastLoadDataWithBaseURL().data.contains(order));
        // Opening the custody form leaves the order unpaid, so the balance is still 0 until
        // backend.pay runs.
        assertEquals("0", post("assets/user", new JSONObject().put("userId", userId)).getJSONObject("result").getString("realMoney"));

        assertTrue(backend.pay(order));
        web.finish();
        // The web screen is closed and the main screen paused and resumed, and then the test polls
        // until the Mine tab's texts contain 500.
        main.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(mine).contains("500");
            }
        });
    }

    @Test
    public void recordsListThePaidRecharge() throws Exception {
        logIn();
        realName();
        bindCard();
        // The recharge of 800 is created and paid before any UI is touched, so the records list
        // already has a successful row to show as +800元.
        paid("assets/recharge", 800);
        tap(mineTab(), "充值");
        RechargeActivity recharge = next(main.get(), RechargeActivity.class);
        tap(recharge, "充值记录");
        RechargeListActivity records = next(recharge, RechargeListActivity.class);
        waitForText(records, "+800元");
        assertTrue(texts(records).contains("交易成功"));
    }
}
