/*
 * Places and pays a 2000 order on product 1003 through the API for an investor funded with 3000.
 * It then walks the Mine tab, the investments list and an investment's detail screen, checking the
 * amounts and the repayment plan shown.
 */
package com.quadalor.app.invest;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.wode.MineInvestmentActivity;
import com.quadalor.app.ui.activity.wode.MineTouZiDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** My investments list a paid investment, which opens its repayment plan. */
public class MyInvestmentsTest extends InvestTestCase {

    @Test
    public void investmentOpensItsRepaymentPlan() throws Exception {
        long userId = investor(newPhone(), 3000);
        // The order is made through the API rather than the UI, so only the listing screens are
        // under test here.
        post("project/order", new JSONObject().put("userId", userId).put("projectId", "1003").put("money", "2000"));
        backend.pay(backend.lastOrder(userId));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 opens the tab holding "我的投资". The started `MainActivity` is taken from
        // `home` by `next`.
        MainActivity.start(home, 3);
        MainActivity main = next(home, MainActivity.class);
        tap(main, "我的投资");
        MineInvestmentActivity investments = next(main, MineInvestmentActivity.class);
        waitForText(investments, "沃盈宝B-1802期");
        // 2110.00 is the principal of 2000 plus interest of 110.00, that is 2000 × 11% × 6/12.
        waitForText(investments, "2110.00");
        List<String> texts = texts(investments);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2110.00", "2000.0", "11.0%")));

        tap(investments, "沃盈宝B-1802期");
        MineTouZiDetailActivity detail = next(investments, MineTouZiDetailActivity.class);
        waitForText(detail, "待收");
        // The due date is 180 days from now in yyyy.MM.dd. The `180L` keeps the product,
        // 15,552,000,000 ms, in long range, above `int`'s maximum.
        String due = new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis() + 180L * 86400000));
        texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("沃盈宝B-1802期", "6个月", "到期还本息", due, "110.00")));
    }
}
