/*
 * Drives investing end to end against the test backend. A funded investor signs in at the fruit
 * shop and exchanges a prize for a coupon. The test then opens product 1001's detail screen,
 * enters 1000 on the invest screen and confirms, which reaches the payment web screen. The order
 * is paid through the backend, and the API is asked for the paid order, the coupon's state and the
 * balance. `pickCoupon` is the one shared step: it opens the coupon picker from the invest screen
 * and taps the coupon.
 */
package com.quadalor.app.invest;

import android.content.Intent;
import android.widget.EditText;

import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;
import com.quadalor.app.ui.activity.licai.SelectCouponActivity;
import com.quadalor.app.ui.activity.licai.TouZiActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invest in a product with a red packet or a rate coupon from the fruit shop; paid, the investment is the user's. */
public class InvestTest extends InvestTestCase {

    @Test
    public void investsWithARedPacketAndTheInvestmentAppearsOncePaid() throws Exception {
        // A balance of 5000 is recharged and paid, so the invest screen is expected to show
        // "5000元" before an amount is typed.
        long userId = investor(newPhone(), 5000);
        // Signing in comes before the exchange. Prize 4004 is exchanged once, and the checks below
        // expect it to be the 1-yuan red packet.
        post("fruit/userSign", new JSONObject().put("userId", userId));
        post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4004").put("exNumber", 1));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiCaiDetailActivity.class)
                .putExtra("productBean", product("1001"));
        LiCaiDetailActivity detail = Robolectric.buildActivity(LiCaiDetailActivity.class, intent).setup().visible().get();
        tap(detail, "立即投资");
        TouZiActivity invest = next(detail, TouZiActivity.class);
        // Waiting for the balance first means the amount is typed into a screen that has finished
        // loading the account.
        waitForText(invest, "5000元");
        find(invest, EditText.class).setText("1000");
        // No step picks the red packet. The one shown for an amount of 1000 is the one the order
        // carries, as `awardMoney` 1 later confirms.
        waitForText(invest, "1元红包");
        tap(invest, "确认投资");
        WebStartActivity pay = next(invest, WebStartActivity.class);
        // The payment screen receives an HTML form in its "html" extra.
        assertTrue(pay.getIntent().getStringExtra("html").contains("<form"));

        assertTrue(backend.pay(backend.lastOrder(userId)));
        JSONObject order = post("project/userorder", new JSONObject().put("userId", userId).put("status", 2))
                .getJSONArray("result").getJSONObject(0);
        assertEquals("新手专享标", order.getString("projectName"));
        assertEquals(1000, order.getInt("realMoney"));
        assertEquals(1, order.getInt("awardMoney"));
        // 5000 recharged, minus 1000 invested, plus the 1-yuan red packet gives 4001, which the
        // API returns as a string.
        assertEquals("4001", post("assets/user", new JSONObject().put("userId", userId))
                .getJSONObject("result").getString("realMoney"));
    }

    @Test
    public void investsWithARateCouponPickedOnTheInvestScreen() throws Exception {
        long userId = investor(newPhone(), 5000);
        post("fruit/userSign", new JSONObject().put("userId", userId));
        // Prize 4005 is the coupon the invest screen later shows as "0.5%加息".
        post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4005").put("exNumber", 1));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiCaiDetailActivity.class)
                .putExtra("productBean", product("1001"));
        LiCaiDetailActivity detail = Robolectric.buildActivity(LiCaiDetailActivity.class, intent).setup().visible().get();
        tap(detail, "立即投资");
        TouZiActivity invest = next(detail, TouZiActivity.class);
        waitForText(invest, "5000元");
        find(invest, EditText.class).setText("1000");
        // The coupon is already applied once the amount is entered, before the picker is opened.
        waitForText(invest, "0.5%加息");
        pickCoupon(invest); // the applied coupon is marked in the picker: a tap lets it go
        assertFalse(texts(invest).toString().contains("0.5%加息"));
        // Picking the coupon again re-applies it, so the order is placed with it; skipping this
        // step would leave `increaseApr` unset.
        pickCoupon(invest);
        assertTrue(texts(invest).toString().contains("0.5%加息"));
        tap(invest, "确认投资");
        next(invest, WebStartActivity.class);

        assertTrue(backend.pay(backend.lastOrder(userId)));
        JSONObject order = post("project/userorder", new JSONObject().put("userId", userId).put("status", 2))
                .getJSONArray("result").getJSONObject(0);
        assertEquals(1000, order.getInt("realMoney"));
        assertEquals("0.5", order.getString("increaseApr"));
        // The query asks for status 0, yet the first coupon it returns is expected to carry status
        // 1 once the paid order has used it.
        JSONArray coupons = post("project/increase", new JSONObject().put("userId", userId).put("status", 0))
                .getJSONArray("result");
        assertEquals(1, coupons.getJSONObject(0).getInt("status"));
    }

    /**
     * Opens the picker from the invest screen and waits until the coupon is listed as "+0.5%"
     * before tapping its row. The tap is expected to close the picker and hand the choice back to
     * the invest screen.
     */
    private static void pickCoupon(TouZiActivity invest) throws Exception {
        tap(invest, "使用加息券");
        SelectCouponActivity picker = next(invest, SelectCouponActivity.class);
        waitForText(picker, "+0.5%");
        tap(picker, "0.5%加息券");
    }
}
