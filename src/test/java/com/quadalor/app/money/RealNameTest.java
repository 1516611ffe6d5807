/*
 * Checks the 充值 entry on the Mine tab for a logged-in user without real-name status. Tapping it
 * opens a confirmation dialog, and confirming leads to RealNameActivity, where a name and an ID
 * number are submitted. The result is then checked three ways: the toast text, the flag in
 * AccountManager, and what the server returns for change/userInfoStatus.
 */
package com.quadalor.app.money;

import android.view.View;

import com.quadalor.app.ui.activity.wode.RealNameActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.quadalor.com.common.account.AccountManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user without real name who taps 充值 is asked to verify, and verifies name and ID number. */
public class RealNameTest extends MoneyTestCase {

    @Test
    public void rechargeAsksForRealNameWhichTheUserThenVerifies() throws Exception {
        logIn();
        tap(mineTab(), "充值");
        View ask = dialogWith("您没有实名认证，是否实名认证？");
        // While the dialog is showing, no activity may have been started yet, so the real-name
        // screen opens only after 是 is tapped.
        assertNull(shadowOf(main.get()).peekNextStartedActivity());
        tap(ask, "是");
        RealNameActivity realName = next(main.get(), RealNameActivity.class);
        type(realName, "请输入真实姓名", "李四");
        type(realName, "请输入身份证号", "11010119900307123X");
        tap(realName, "提交");
        // Submitting does not finish at once, so the toast and status assertions wait until the
        // real-name screen is finishing.
        waitUntil(isFinishing(realName));

        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountManager.INSTANCE.isShiMing());
        // Asks the server as well, so the test proves that the name and ID number were stored
        // there and not only in the app's local account state.
        JSONObject status = post("change/userInfoStatus", new JSONObject().put("userId", userId)).getJSONObject("result");
        assertEquals(1, status.getInt("userRealStatus"));
        assertEquals("李四", status.getString("realName"));
        assertEquals("11010119900307123X", status.getString("userCard"));
    }
}
