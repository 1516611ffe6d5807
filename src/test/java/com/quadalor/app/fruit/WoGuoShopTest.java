/*
 * Covers both 沃果 shops. In the first test, the user signs in from the shop and opens the red
 * packet category. There they exchange a 1元红包 through the detail form and a confirm dialog, finish
 * on the success page, and return to the open shop, which must show a balance of 0. In the second
 * test, the older shop, reached through 我的沃果, exchanges the same packet inside a dialog. Both
 * tests confirm through the backend that the 沃果 were spent and that the packet was granted.
 */
package com.quadalor.app.fruit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quadalor.app.ui.activity.home.DuiHuanSucessActivity;
import com.quadalor.app.ui.activity.home.WoGuoDuiHuanActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopListActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 沃果 shop, browsing a category and exchanging a prize; and the older shop the 我的沃果 page opens. */
public class WoGuoShopTest extends FruitTestCase {

    @Test
    public void aPrizeIsExchangedForTheFruitOfASignIn() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        final WoGuoShopActivity shop = shop("签到领沃果");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for the prize tiles and their prices ensures the shop list has loaded
                // before the sign-in tap.
                return texts(shop).containsAll(Arrays.asList("10元红包", "100沃果", "保温杯", "500沃果"));
            }
        });
        tap(shop, "签到领沃果");
        dialogWith("签到成功");
        waitForText(shop, "已签到");

        tap(shop, "红包");
        WoGuoShopListActivity list = next(shop, WoGuoShopListActivity.class);
        waitForText(list, "1元红包");
        tap(list, "1元红包");
        WoGuoDuiHuanActivity detail = next(list, WoGuoDuiHuanActivity.class);
        // The detail form shows the 10 沃果 from the sign-in, enough for the 10-沃果 prize.
        waitForText(detail, "可用沃果:10");
        typeReceiver(detail, "详细地址");
        tap(detail, "立即兑换");
        // dialogWith returns the dialog's view, so its confirm button can be tapped.
        tap(dialogWith("确认兑换该商品?"), "确认");
        DuiHuanSucessActivity done = next(detail, DuiHuanSucessActivity.class);
        assertTrue(texts(done).containsAll(Arrays.asList("1元红包", "x1", "-10")));
        tap(done, "完成");
        // 商城是 singleTask: 系统把 intent 交给已开的商城并关掉它上面的页面, 返回不再落到成功页
        Intent again = shadowOf(done).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                done.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shop, again);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The shop's balance must refresh to 0 once the exchange has spent the 10 沃果.
                return texts(shop).contains("0");
            }
        });

        assertEquals(0, fruit(userId));
        JSONArray packets = post("project/award", new JSONObject().put("userId", userId)).getJSONArray("result");
        assertEquals("1元红包", packets.getJSONObject(0).getString("name"));
    }

    @Test
    public void theOlderShopExchangesARedPacketInItsDialog() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        WoGuoWealActivity weal = weal();
        tap(weal, "沃果商城");
        final WoGouShoppActivity oldShop = next(weal, WoGouShoppActivity.class);
        waitForText(oldShop, "1元");
        // the tap decides on the 沃果 count that the screen asks for in onResume, and the list can show first
        final Field fruitCount = WoGouShoppActivity.class.getDeclaredField("fruitCount");
        fruitCount.setAccessible(true);
        // The private field is polled by reflection until it holds the 10 from the sign-in.
        // Tapping before then would act on the count the screen had when the list appeared.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return fruitCount.getInt(oldShop) == 10;
            }
        });
        tap(oldShop, "1元");
        // The dialog is found by its rule text, then checked for the packet's title before the
        // exchange.
        View dialog = dialogWith("满100元可用(0天及以上项目)");
        assertTrue(texts(dialog).contains("1元红包"));
        tap(dialog, "立即兑换");
        waitForToast("兑换成功");

        assertEquals(0, fruit(userId));
        JSONArray packets = post("project/award", new JSONObject().put("userId", userId)).getJSONArray("result");
        assertEquals("1元红包", packets.getJSONObject(0).getString("name"));
    }
}
