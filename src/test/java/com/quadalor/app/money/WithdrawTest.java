/*
 * Withdraw counterpart of the recharge tests, run against the same test backend after logIn,
 * realName and bindCard. A paid recharge of 500 is set up first so there is a balance to withdraw.
 * One test types 200 into the withdraw screen and finds the created order in the custody WebView.
 * It then pays the order and checks the balance on the server. The other test pays a withdrawal
 * directly and reads it in the withdraw records.
 */
package com.quadalor.app.money;

import android.view.View;
import android.webkit.WebView;

import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.wode.WithdrawActivity;
import com.quadalor.app.ui.activity.wode.WithdrawListActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw through the custody form from the Mine tab, and the withdraw records. */
public class WithdrawTest extends MoneyTestCase {

    @Test
    public void withdrawOpensTheCustodyFormAndThePaidOrderLowersTheBalance() throws Exception {
        logIn();
        realName();
        bindCard();
        // Without this balance the withdraw order would have nothing to draw from.
        paid("assets/recharge", 500);
        View mine = mineTab();
        tap(mine, "提现");
        WithdrawActivity withdraw = next(main.get(), WithdrawActivity.class);
        waitForText(withdraw, "中国工商银行(尾号5678)");
        type(withdraw, "请输入提现金额", "200");
        tap(withdraw, "提现");
        WebStartActivity web = next(withdraw, WebStartActivity.class);
        String order = backend.lastOrder(userId);
        assertTrue(shadowOf(find(web, WebView.class))
                .getLastLoadDataWithBaseURL().data.contains(order));

        assertTrue(backend.pay(order));
        // 500 recharged minus 200 withdrawn gives 300, read straight from assets/user rather than
        // through the UI.
        assertEquals("300", post("assets/user", new JSONObject().put("userId", userId))
                .getJSONObject("result").getString("realMoney"));
    }

    @Test
    public void recordsListThePaidWithdrawal() throws Exception {
        logIn();
        realName();
        bindCard();
        paid("assets/recharge", 500);
        // Both orders are paid up front: 500 in, then 120 out, so the withdraw records list shows
        // the row as -120元 with a successful status.
        paid("assets/cash", 120);
        tap(mineTab(), "提现");
        WithdrawActivity withdraw = next(main.get(), WithdrawActivity.class);
        tap(withdraw, "提现记录");
        WithdrawListActivity records = next(withdraw, WithdrawListActivity.class);
        waitForText(records, "-120元");
        assertTrue(texts(records).contains("交易成功"));
    }
}
