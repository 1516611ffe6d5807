/*
 * Drives the fruit exchange screens under Robolectric against the backend, setting each user up
 * through direct posts: sign-up, fruit/userSign and saved addresses. Two tests check that a prize
 * or gift priced above the user's fruit is refused with a "沃果不足" toast, leaving the fruit count at
 * 10 and the user on the detail screen. The third checks three things: the first saved address is
 * prefilled, picking another in SelectAddressActivity replaces it on the open detail screen only,
 * and the exchange record stores the picked address.
 */
package com.quadalor.app.fruit;

import com.quadalor.app.ui.activity.home.DuiHuanSucessActivity;
import com.quadalor.app.ui.activity.home.WoGuoDuiHuanActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopListActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;
import com.quadalor.app.ui.activity.set.SelectAddressActivity;
import com.quadalor.app.ui.old.PrizeChangeActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;
import com.quadalor.app.viewmodel.address.ExchangeDetailViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules an exchange rests on: the price in 沃果 must be there, and a saved address, picked on the screen, stands in for typing one. */
public class ExchangeRulesTest extends FruitTestCase {

    @Test
    public void aPrizeDearerThanTheFruitIsRefused() throws Exception {
        // After the fruit/userSign post the account holds the 10 fruit asserted at the end.
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        WoGuoShopActivity shop = shop("10元红包");
        tap(shop, "10元红包");
        WoGuoDuiHuanActivity detail = next(shop, WoGuoDuiHuanActivity.class);
        // The prize shows a price of 100, ten times the 10 held, so the exchange must be refused.
        waitForText(detail, "100沃果");
        typeReceiver(detail, "详细地址");
        tap(detail, "立即兑换");
        tap(dialogWith("确认兑换该商品?"), "确认");
        waitForToast("沃果不足");
        // A refusal starts no next screen, the success screen included.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(10, fruit(userId));
        // An empty project/award result shows no red packet was credited despite the confirmation.
        assertEquals(0, post("project/award", new JSONObject().put("userId", userId)).getJSONArray("result").length());
    }

    @Test
    public void theOlderShopRefusesAGiftDearerThanTheFruit() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        // The older shop is reached from the weal screen rather than from shop().
        WoGuoWealActivity weal = weal();
        tap(weal, "沃果商城");
        WoGouShoppActivity oldShop = next(weal, WoGouShoppActivity.class);
        waitForText(oldShop, "雨伞");
        tap(oldShop, "雨伞");
        PrizeChangeActivity change = next(oldShop, PrizeChangeActivity.class);
        // The gift needs 300 fruit, against the 10 held.
        assertTrue(texts(change).containsAll(Arrays.asList("雨伞", "需要沃果数:300")));
        typeReceiver(change, "收货地址");
        tap(change, "确认兑换");
        tap(dialogWith("快递信息"), "确认兑换");
        waitForToast("沃果不足");
        // The refused change screen stays open, not finishing.
        assertFalse(change.isFinishing());
        assertEquals(10, fruit(userId));
    }

    @Test
    public void aSavedAddressIsPickedInsteadOfTyping() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        // Of the two addresses saved, the detail screen later shows 李四's prefilled, and 王五's is
        // the one picked.
        post("user/addAddress", new JSONObject().put("userId", userId).put("receiveName", "李四")
                .put("receivePhone", "13900002222").put("receiveAddress", "上海市浦东新区世纪大道2号"));
        post("user/addAddress", new JSONObject().put("userId", userId).put("receiveName", "王五")
                .put("receivePhone", "13700137000").put("receiveAddress", "广州市天河区体育西路4号"));
        post("fruit/userSign", new JSONObject().put("userId", userId));
        // This detail screen is built and closed before any pick. Its view model is kept to prove
        // later that a pick made on another detail screen does not reach it.
        ExchangeDetailViewModel closedDetail = closed(Robolectric.buildActivity(WoGuoDuiHuanActivity.class).setup());
        // Tapping the 红包 category leads to a list screen first, unlike the first test, which
        // reaches the detail screen from the shop.
        WoGuoShopActivity shop = shop("红包");
        tap(shop, "红包");
        WoGuoShopListActivity list = next(shop, WoGuoShopListActivity.class);
        waitForText(list, "1元红包");
        tap(list, "1元红包");
        WoGuoDuiHuanActivity detail = next(list, WoGuoDuiHuanActivity.class);
        waitForText(detail, "上海市浦东新区世纪大道2号");
        assertTrue(texts(detail).containsAll(Arrays.asList("李四", "13900002222")));
        // Tapping the receiver's name opens the address picker.
        tap(detail, "李四");
        SelectAddressActivity picker = next(detail, SelectAddressActivity.class);
        waitForText(picker, "王五");
        tap(picker, "王五");
        // After the pick, the open detail screen shows all three of 王五's fields in place of 李四's.
        assertTrue(texts(detail).containsAll(Arrays.asList("王五", "13700137000", "广州市天河区体育西路4号")));
        assertNotEquals("a closed detail screen takes no picked address", "王五", closedDetail.receiveName.get());
        tap(detail, "立即兑换");
        tap(dialogWith("确认兑换该商品?"), "确认");
        // The exchange succeeds this time, shown by the success screen opening.
        next(detail, DuiHuanSucessActivity.class);
        // The newest exchange is taken from the first page of ten.
        JSONObject record = post("fruit/exchangeList", new JSONObject().put("userId", userId)
                .put("pageNumber", 1).put("pageSize", 10)).getJSONArray("result").getJSONObject(0);
        // shippingAddress joins name, phone and address with single spaces.
        assertEquals("王五 13700137000 广州市天河区体育西路4号", record.getString("shippingAddress"));
    }
}
