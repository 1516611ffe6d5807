/*
 * Signs in through the backend, opens 我的沃果 to see a balance of 10, then opens the ledger. The
 * ledger must show the sign-in reward as "+10" with today's date, which uses the yyyy-MM-dd
 * pattern in the JVM's default time zone.
 */
package com.quadalor.app.fruit;

import com.quadalor.app.ui.activity.home.WoGuoMingXiActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertTrue;

/** The 沃果 balance (我的沃果) and its ledger (沃果明细). */
public class WoGuoWealTest extends FruitTestCase {

    @Test
    public void myFruitShowsTheBalanceAndTheLedgerTheSignIn() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        WoGuoWealActivity weal = weal();
        assertTrue(texts(weal).contains("10"));

        tap(weal, "沃果明细");
        WoGuoMingXiActivity ledger = next(weal, WoGuoMingXiActivity.class);
        waitForText(ledger, "签到奖励");
        assertTrue(texts(ledger).contains("+10"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Dates are searched in the joined text, since the date may be part of a longer label.
        assertTrue(texts(ledger).toString(), texts(ledger).toString().contains(today));
    }
}
