/*
 * Covers the red packet lists on the Mine tab. Both tests start from exchangeRedPacket, which
 * leaves a new user with one 1元红包. The first test sees it as usable, with its rule and a 30-day
 * expiry, and finds the expired list empty. The second test spends the packet on a paid investment
 * and then finds it only in the lost list.
 */
package com.quadalor.app.fruit;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.wode.LoseHongBaoActivity;
import com.quadalor.app.ui.activity.wode.MineHongBaoActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My red packets, the usable ones and the spent or expired ones. */
public class HongBaoTest extends FruitTestCase {

    @Test
    public void theRedPacketOfAnExchangeIsListedAsUsable() throws Exception {
        exchangeRedPacket();
        MainActivity main = mineTab();
        // "1张" is the packet count on the Mine tab, awaited so the tab has loaded before the tap.
        waitForText(main, "1张");
        tap(main, "红包");
        MineHongBaoActivity packets = next(main, MineHongBaoActivity.class);
        waitForText(packets, "1元红包");
        // The expiry is today plus 30 days. The L makes the product a long: 30 × 86,400,000 =
        // 2,592,000,000 ms, which is above the int maximum of 2,147,483,647 and would overflow as
        // an int.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000));
        assertTrue(texts(packets).toString(), texts(packets).containsAll(Arrays.asList("1", "满100元可用(0天及以上项目)", "有效期至" + end)));
        tap(packets, "查看失效红包");
        LoseHongBaoActivity lost = next(packets, LoseHongBaoActivity.class);
        waitForText(lost, "您没有失效红包");
    }

    @Test
    public void aRedPacketSpentOnAnInvestmentMovesToTheLostOnes() throws Exception {
        long userId = exchangeRedPacket();
        // A new user holds only the packet just exchanged, so the first entry of the award list is
        // its id.
        String packetId = post("project/award", new JSONObject().put("userId", userId))
                .getJSONArray("result").getJSONObject(0).getString("id");
        // Recharging 100 and paying it covers the 100 invested next.
        post("assets/recharge", new JSONObject().put("userId", userId).put("money", "100"));
        backend.pay(backend.lastOrder(userId));
        post("project/order", new JSONObject().put("userId", userId).put("projectId", "1005").put("money", "100")
                .put("awardId", packetId).put("increaseId", ""));
        // pay returns whether the payment went through. Asserting it proves the order that used
        // the packet was settled.
        assertTrue(backend.pay(backend.lastOrder(userId)));

        MainActivity main = mineTab();
        tap(main, "红包");
        MineHongBaoActivity packets = next(main, MineHongBaoActivity.class);
        // This text appears only when no packet is usable. It is also the tap target that opens
        // the lost list.
        waitForText(packets, "没有可用的红包!查看失效红包>");
        assertFalse(texts(packets).contains("1元红包"));
        tap(packets, "没有可用的红包!查看失效红包>");
        LoseHongBaoActivity lost = next(packets, LoseHongBaoActivity.class);
        waitForText(lost, "1元红包");
    }

    /** A new user signs in and spends the 10 沃果 on the shop's 1元红包. */
    private static long exchangeRedPacket() throws Exception {
        // The sign-in gives 10 沃果, which is the "-10沃果" that prize 4004 costs. The exchange then
        // uses up the whole balance.
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4004").put("exNumber", "1")
                .put("winnerName", "张三").put("winnerPhone", "13900001111").put("shippingAddress", "北京").put("type", 2));
        return userId;
    }
}
