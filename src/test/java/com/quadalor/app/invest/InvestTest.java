package com.quadalor.app.invest;

import android.content.Intent;
import android.widget.EditText;

import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;
import com.quadalor.app.ui.activity.licai.TouZiActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: invest in a product with a red packet from the fruit shop; paid, the investment is the user's. */
public class InvestTest extends InvestTestCase {

    @Test
    public void investsWithARedPacketAndTheInvestmentAppearsOncePaid() throws Exception {
        long userId = investor(newPhone(), 5000);
        post("fruit/userSign", new JSONObject().put("userId", userId));
        post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4004").put("exNumber", 1));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiCaiDetailActivity.class)
                .putExtra("productBean", product("1001"));
        LiCaiDetailActivity detail = Robolectric.buildActivity(LiCaiDetailActivity.class, intent).setup().visible().get();
        tap(detail, "立即投资");
        TouZiActivity invest = next(detail, TouZiActivity.class);
        waitForText(invest, "5000元");
        find(invest, EditText.class).setText("1000");
        waitForText(invest, "1元红包");
        tap(invest, "确认投资");
        WebStartActivity pay = next(invest, WebStartActivity.class);
        assertTrue(pay.getIntent().getStringExtra("html").contains("<form"));

        assertTrue(backend.pay(backend.lastOrder(userId)));
        JSONObject order = post("project/userorder", new JSONObject().put("userId", userId).put("status", 2))
                .getJSONArray("result").getJSONObject(0);
        assertEquals("新手专享标", order.getString("projectName"));
        assertEquals(1000, order.getInt("realMoney"));
        assertEquals(1, order.getInt("awardMoney"));
        assertEquals("4001", post("assets/user", new JSONObject().put("userId", userId))
                .getJSONObject("result").getString("realMoney"));
    }
}
