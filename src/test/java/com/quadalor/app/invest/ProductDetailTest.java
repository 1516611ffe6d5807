/*
 * Opens LiCaiDetailActivity for product 1002, passed in the intent's productBean extra. The first
 * test makes a real investment of 1500 through a direct order and a backend payment, then logs
 * out. It checks the terms, the three tabs, the masked investor with the amount and the logged-out
 * buy text. The second checks that a detail screen closed before a login keeps its logged-out buy
 * text.
 */
package com.quadalor.app.invest;

import android.content.Intent;

import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;
import com.quadalor.app.viewmodel.licai.MyInvestViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A product's detail shows its terms, the three tabs and who invested in it. */
public class ProductDetailTest extends InvestTestCase {

    @Test
    public void detailShowsTermsTabsAndInvestmentRecords() throws Exception {
        String phone = newPhone();
        long userId = investor(phone, 2000);
        post("project/order", new JSONObject().put("userId", userId).put("projectId", "1002").put("money", "1500"));
        backend.pay(backend.lastOrder(userId));
        // Logging out before the screen opens makes the buy button read 请先登录, while the investment
        // record still lists this user.
        AccountHelper.logout();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiCaiDetailActivity.class)
                .putExtra("productBean", product("1002"));
        LiCaiDetailActivity detail = Robolectric.buildActivity(LiCaiDetailActivity.class, intent).setup().visible().get();
        // The phone's first three digits, four stars, then the digits from index 7 on. For example
        // 13812345678 becomes 138****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // Waiting for the masked phone means the investment records have loaded, so every text
        // below is present.
        waitForText(detail, masked);
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("沃盈宝A-1801期", "10.5%", "3个月",
                "100元", "到期还本按月付息", "项目详情", "相关协议", "投资记录", "1500元", "请先登录")));
        // This agreement row belongs to the older product screen and must not show here.
        assertFalse("the older product screen's row", texts.contains("收益权转让协议"));
    }

    @Test
    public void aClosedDetailNoLongerFollowsTheLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiCaiDetailActivity.class)
                .putExtra("productBean", product("1002"));
        MyInvestViewModel detail = closed(Robolectric.buildActivity(LiCaiDetailActivity.class, intent).setup());
        signUpAndLogIn(newPhone(), "abc12345");
        assertEquals("请先登录", detail.buyText.get());
    }
}
