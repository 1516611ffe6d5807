package com.quadalor.app.fruit;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.wode.CouponActivity;
import com.quadalor.app.ui.activity.wode.LoseCouponActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * Job 26: my rate coupons (加息券), usable and expired. The stand-in hands out no rate coupon by any path,
 * so both lists show their empty state.
 */
public class CouponTest extends FruitTestCase {

    @Test
    public void theCouponListsLeadFromTheUsableToTheExpiredOnes() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        MainActivity main = mineTab();
        assertTrue(texts(main).contains("0张"));
        tap(main, "加息券");
        CouponActivity coupons = next(main, CouponActivity.class);
        waitForText(coupons, "没有更多的加息券!查看失效加息券>");
        tap(coupons, "没有更多的加息券!查看失效加息券>");
        LoseCouponActivity lost = next(coupons, LoseCouponActivity.class);
        waitForText(lost, "您没有失效加息券");
    }
}
