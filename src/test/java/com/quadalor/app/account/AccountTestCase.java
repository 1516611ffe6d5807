package com.quadalor.app.account;

import android.app.Activity;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.set.SetActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: an account made through the stand-in, screens opened by others. */
abstract class AccountTestCase extends AppTestCase {

    /** Makes an account through the stand-in without logging the app in. */
    static void signUp(String phone, String password) throws Exception {
        // The code request comes first so that backend.smsCode has a code for this phone.
        post("user/registerCode", new JSONObject().put("userPhone", phone));
        post("user/register", new JSONObject().put("userPhone", phone).put("password", password)
                .put("phoneCode", backend.smsCode(phone)));
    }

    /** Whether the stand-in takes this phone and password. */
    static boolean canLogIn(String phone, String password) throws Exception {
        // Only an errCode ending in 88 counts as a login. Every other code counts as refused.
        return post("user/login", new JSONObject().put("userName", phone).put("password", password))
                .getString("errCode").endsWith("88");
    }

    /** The screen the settings screen's entry opens (the login screen on 登录/注册 while logged out). */
    static <T extends Activity> T openFromSettings(String entry, Class<T> type) throws Exception {
        // Builds a fresh settings screen on each call. next then checks that the entry opened a
        // screen of the given type.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, entry);
        return next(set, type);
    }

    static void waitForStart(final Activity from) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }
}
