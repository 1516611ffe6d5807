package com.quadalor.app.invest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quadalor.app.AppTestCase;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import app.quadalor.com.common.base.bean.LiCaiBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the product and invest tests share: a real-named user with money, a product bean, screen steps. */
abstract class InvestTestCase extends AppTestCase {

    /** A new user, real-named, with the given balance recharged and paid; the app is logged in as it. */
    static long investor(String phone, int balance) throws Exception {
        long userId = signUpAndLogIn(phone, "abc12345");
        post("user/real", new JSONObject().put("userId", userId).put("userReal", "张三")
                .put("userCard", "110101199001011234"));
        AccountHelper.login(new UserBean(phone, phone, userId, true));
        if (balance > 0) {
            post("assets/recharge", new JSONObject().put("userId", userId).put("money", balance));
            backend.pay(backend.lastOrder(userId));
        }
        return userId;
    }

    /** A product as the list hands it to the detail screen. */
    static LiCaiBean.ResultBean product(String id) throws Exception {
        JSONArray list = post("project/list", new JSONObject().put("pageNumber", 1).put("pageSize", 100))
                .getJSONArray("result");
        for (int i = 0; i < list.length(); i++) {
            if (id.equals(list.getJSONObject(i).getString("id"))) {
                return new Gson().fromJson(list.getJSONObject(i).toString(), LiCaiBean.ResultBean.class);
            }
        }
        throw new AssertionError("no product " + id);
    }

    /** The screen the given one started last, asserted to be of the given class and brought up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Taps the shown text as a finger does: the nearest clickable view around it gets the click. */
    static void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitForText(final Activity activity, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).toString().contains(text);
            }
        });
    }
}
