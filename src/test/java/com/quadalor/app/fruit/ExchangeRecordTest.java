/*
 * Makes one exchange of prize 4004 through the backend, then checks its record on two screens. The
 * shop's 兑换记录 list must show the name, "x1", "-10沃果", "已发放" and today's date. The older shop,
 * reached from the rules entry through 我的沃果, must show "已领取" and the same date.
 */
package com.quadalor.app.fruit;

import com.quadalor.app.activity.ConvertRecordeActivity;
import com.quadalor.app.ui.activity.home.DuiHuanJiLuActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertTrue;

/** The exchange records, in the shop and in the older shop. */
public class ExchangeRecordTest extends FruitTestCase {

    @Test
    public void bothShopsListTheExchange() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4004").put("exNumber", "1")
                .put("winnerName", "张三").put("winnerPhone", "13900001111").put("shippingAddress", "北京").put("type", 2));
        // Today's date uses the yyyy-MM-dd pattern in the JVM's default time zone. A run that
        // crosses midnight could miss it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        WoGuoShopActivity shop = shop("兑换记录");
        tap(shop, "兑换记录");
        DuiHuanJiLuActivity records = next(shop, DuiHuanJiLuActivity.class);
        waitForText(records, "1元红包");
        // The message prints all visible texts, so a failure shows what the screen held.
        assertTrue(texts(records).toString(), texts(records).containsAll(Arrays.asList("x1", "-10沃果", "已发放")));
        assertTrue(texts(records).toString().contains(today));

        // The second path starts from the same shop activity, so the two record screens are
        // compared for one exchange.
        tap(shop, "沃果商城规则");
        WoGuoWealActivity weal = next(shop, WoGuoWealActivity.class);
        waitForText(weal, "今日已签到");
        tap(weal, "沃果商城");
        WoGouShoppActivity oldShop = next(weal, WoGouShoppActivity.class);
        tap(oldShop, "兑换记录");
        ConvertRecordeActivity oldRecords = next(oldShop, ConvertRecordeActivity.class);
        waitForText(oldRecords, "1元红包");
        assertTrue(texts(oldRecords).toString(), texts(oldRecords).containsAll(Arrays.asList("已领取", today)));
    }
}
