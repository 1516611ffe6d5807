package com.quadalor.app.fruit;

import android.app.Activity;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Steps the 沃果 tests share: the Mine tab and the user's 沃果. */
abstract class FruitTestCase extends AppTestCase {

    /** The main screen on the Mine tab, started as MainActivity.start(context, 3) does, once it shows the user. */
    static MainActivity mineTab() throws Exception {
        // Under Robolectric, start only records the intent. The activity is then built from that
        // intent, so the tab index 3 still reaches it.
        MainActivity.start(RuntimeEnvironment.getApplication(), 3);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        // Either sign-in label means the user's counters have loaded.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("未签到") || texts(main).contains("已签到");
            }
        });
        return main;
    }

    /** The 沃果 shop as the Mine tab's 沃果 cell opens it, once it shows the text. */
    static WoGuoShopActivity shop(String shows) throws Exception {
        MainActivity main = mineTab();
        tap(main, "沃果");
        WoGuoShopActivity shop = next(main, WoGuoShopActivity.class);
        waitForText(shop, shows);
        return shop;
    }

    /** 我的沃果 as the shop's rules entry opens it, for a user who signed in today. */
    static WoGuoWealActivity weal() throws Exception {
        // This waits for 已签到, so the user must have signed in today first. Otherwise the text
        // never shows.
        WoGuoShopActivity shop = shop("已签到");
        tap(shop, "沃果商城规则");
        WoGuoWealActivity weal = next(shop, WoGuoWealActivity.class);
        waitForText(weal, "今日已签到");
        return weal;
    }

    /** Types the receiver's name, phone and address (under the given hint) into an exchange form. */
    static void typeReceiver(Activity form, String addressHint) {
        // Each field is found by its hint. The address hint differs between the newer and the
        // older exchange form.
        type(form, "收货人姓名", "张三");
        type(form, "手机号码", "13900001111");
        type(form, addressHint, "北京市海淀区中关村大街1号");
    }

    /** The user's 沃果 as the stand-in keeps it. */
    static int fruit(long userId) throws Exception {
        // The balance is read from the server, not from a screen, so checks see what was stored.
        return post("fruit/myFruit", new JSONObject().put("userId", userId)).getJSONObject("result").getInt("fruitCount");
    }
}
