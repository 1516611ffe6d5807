package com.quadalor.app.invest;

import com.google.gson.Gson;
import com.quadalor.app.AppTestCase;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import app.quadalor.com.common.base.bean.LiCaiBean;

/** What the product and invest tests share: a real-named user with money, a product bean. */
abstract class InvestTestCase extends AppTestCase {

    /** A new user, real-named, with the given balance recharged and paid; the app is logged in as it. */
    static long investor(String phone, int balance) throws Exception {
        // Every investor has the same password; the phone must be new to each test so sign-up does
        // not collide.
        long userId = signUpAndLogIn(phone, "abc12345");
        post("user/real", new JSONObject().put("userId", userId).put("userReal", "张三")
                .put("userCard", "110101199001011234"));
        // The app session is set directly, with the phone as both name fields and the real-name
        // flag true.
        AccountHelper.login(new UserBean(phone, phone, userId, true));
        // A zero or negative balance skips the recharge, so no recharge order exists.
        if (balance > 0) {
            post("assets/recharge", new JSONObject().put("userId", userId).put("money", balance));
            // The recharge counts only once its order is paid.
            backend.pay(backend.lastOrder(userId));
        }
        return userId;
    }

    /** A product as the list hands it to the detail screen. */
    static LiCaiBean.ResultBean product(String id) throws Exception {
        // Only the first page of up to 100 products is searched, so a product past that is
        // reported as missing.
        JSONArray list = post("project/list", new JSONObject().put("pageNumber", 1).put("pageSize", 100))
                .getJSONArray("result");
        for (int i = 0; i < list.length(); i++) {
            if (id.equals(list.getJSONObject(i).getString("id"))) {
                // The matched JSON is mapped with Gson onto the bean the list passes to the detail
                // screen.
                return new Gson().fromJson(list.getJSONObject(i).toString(), LiCaiBean.ResultBean.class);
            }
        }
        throw new AssertionError("no product " + id);
    }
}
