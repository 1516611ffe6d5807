/*
 * Checks the daily 沃果 sign-in. The first test signs in from the Mine tab and expects a dialog, the
 * "已签到" label, and a balance of 10 both on screen and in the backend. The second test signs in
 * through the backend after the shop and 我的沃果 screens have loaded. It then expects every later
 * sign-in tap, including one on a freshly opened Mine tab, to be refused with a toast and to leave
 * the balance at 10.
 */
package com.quadalor.app.fruit;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The daily sign-in for 沃果, and its once-a-day rule. */
public class SignInTest extends FruitTestCase {

    @Test
    public void signingInOnTheMineTabGivesTenFruit() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        MainActivity main = mineTab();
        tap(main, "签到");
        dialogWith("签到成功");
        waitForText(main, "已签到");
        assertTrue(texts(main).contains("10"));
        // The balance is read from the backend, so the check does not rely only on what the screen
        // shows.
        assertEquals(10, fruit(userId));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        WoGuoShopActivity shop = shop("签到领沃果");
        tap(shop, "沃果商城规则");
        WoGuoWealActivity weal = next(shop, WoGuoWealActivity.class);
        waitForText(weal, "沃果明细");

        // Signed in elsewhere after these screens loaded: the stand-in refuses the second one.
        post("fruit/userSign", new JSONObject().put("userId", userId));
        tap(weal, "签到");
        // Both older screens still offer the sign-in, and each tap must be refused. A balance
        // still at 10 proves nothing was credited twice.
        waitForToast("今日已签到");
        tap(shop, "签到领沃果");
        waitForToast("今日已签到");
        assertEquals(10, fruit(userId));

        // A Mine tab opened now knows it from its counters.
        ShadowToast.reset();
        MainActivity later = mineTab();
        waitForText(later, "已签到");
        tap(later, "签到");
        waitForToast("今日已签到");
        assertEquals(10, fruit(userId));
    }
}
