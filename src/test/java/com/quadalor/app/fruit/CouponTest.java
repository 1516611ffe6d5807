/*
 * Signs in for 沃果, exchanges them through the backend for rate coupon 4005, then follows the app
 * from the Mine tab to the usable coupon list and on to the expired list. The sign-in must come
 * first, because it supplies the 沃果 the exchange spends.
 */
package com.quadalor.app.fruit;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.wode.CouponActivity;
import com.quadalor.app.ui.activity.wode.LoseCouponActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My rate coupons (加息券). The coupon exchanged in the shop shows in the usable list, which leads
 * to the expired list; that one is empty.
 */
public class CouponTest extends FruitTestCase {

    @Test
    public void theExchangedCouponIsUsableAndTheListLeadsToTheExpiredOnes() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4005").put("exNumber", 1));
        MainActivity main = mineTab();
        // Waiting for the "1张" counter before tapping ensures the Mine tab has loaded the user's
        // counts.
        waitForText(main, "1张");
        tap(main, "加息券");
        CouponActivity coupons = next(main, CouponActivity.class);
        waitForText(coupons, "+0.5%");
        // The title and the usage rule confirm that the row belongs to the exchanged coupon.
        assertTrue(texts(coupons).containsAll(Arrays.asList("0.5%加息券", "满100元可用(0天--365天项目)")));
        assertFalse("the older red-packet screen's row", texts(coupons).contains("红包规则"));
        tap(coupons, "查看失效加息券");
        LoseCouponActivity lost = next(coupons, LoseCouponActivity.class);
        waitForText(lost, "您没有失效加息券");
    }
}
