/*
 * Tests the settings screen against a logged-in user from the test backend: logging out, clearing
 * the cache, and the web pages for the pay password and Sina custody account. Pages are checked by
 * the address the opened WebStartActivity's WebView last loaded. The custody test makes the user
 * real-named through the backend and builds a new screen so the change is picked up. One test
 * shows a destroyed screen's view model stops following later logins.
 */
package com.quadalor.app.account;

import android.app.Activity;
import android.webkit.WebView;

import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.set.SetActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.viewmodel.bankcard.SettingViewModel;

import app.quadalor.com.common.account.AccountManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out, clear the cache, and the pay password and Sina custody pages, on the settings screen. */
public class SettingsTest extends AccountTestCase {

    @Test
    public void logsOutAfterConfirmingAndThenSendsToTheLogin() throws Exception {
        String phone = newPhone();
        signUpAndLogIn(phone, "abc12345");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        // Keeps the first 3 and last 4 digits: 13912345678 shows as 139****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertTrue(texts(set).contains(masked));
        tap(set, "退出登录");
        // Logging out first asks for confirmation in a dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否要退出？"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForToast("已安全退出");
        assertFalse(AccountManager.INSTANCE.isLogin());
        // The open screen switches to the logged-out label in place, without being rebuilt.
        assertTrue(texts(set).contains("登录/注册"));
        assertFalse(texts(set).contains(masked));
        tap(set, "交易密码");
        // Once logged out, the pay password entry sends the user to login instead of the page.
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedSettingsScreenNoLongerFollowsTheLogin() throws Exception {
        // The model is taken from a screen already destroyed, so the later login must leave its
        // account field empty.
        SettingViewModel settings = closed(Robolectric.buildActivity(SetActivity.class).setup());
        signUpAndLogIn(newPhone(), "abc12345");
        assertEquals("", settings.account.get());
    }

    @Test
    public void clearsTheCacheButStaysLoggedIn() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        FileOutputStream out = new FileOutputStream(cached);
        // 300 × 1024 bytes, which the screen shows as 300.00KB.
        out.write(new byte[300 * 1024]);
        out.close();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        assertTrue(texts(set).contains("300.00KB"));
        tap(set, "清除缓存");
        waitForToast("缓存已清空");
        assertFalse(cached.exists());
        // After clearing, the size label reads 0K, and the account survives because it lives in
        // its own preferences file.
        assertTrue(texts(set).contains("0K"));
        assertTrue(AccountManager.INSTANCE.isLogin());
    }

    @Test
    public void opensThePayPasswordPage() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "交易密码");
        // The page address carries the logged-in user's id.
        assertTrue(loadedPage(set).endsWith("/p2p/custody/paypass?userId=" + userId));
    }

    @Test
    public void opensTheSinaCustodyPageOnlyAfterRealName() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        final SetActivity before = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(before, "新浪存管账户");
        // Before real-name verification, the custody entry opens the real-name screen instead of
        // the page.
        assertEquals(RealNameActivity.class.getName(), shadowOf(before).getNextStartedActivity().getComponent().getClassName());

        post("user/real", new JSONObject().put("userId", userId).put("userReal", "张三").put("userCard", "110101199001011234"));
        final SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the masked identity: the name's first character plus **, and the
                // 18-digit ID as its first 3 and last 3 with 12 stars between.
                return texts(set).contains("张**(110********234)");
            }
        });
        tap(set, "新浪存管账户");
        assertTrue(loadedPage(set).endsWith("/p2p/custody/account?userId=" + userId));
    }

    /** The address the web screen that the given one opens loads. */
    private static String loadedPage(Activity from) throws Exception {
        // Waits for the screen to start the web screen, checks its class, and builds it so its
        // WebView loads.
        WebStartActivity web = next(from, WebStartActivity.class);
        return shadowOf(find(web, WebView.class)).getLastLoadedUrl();
    }
}
