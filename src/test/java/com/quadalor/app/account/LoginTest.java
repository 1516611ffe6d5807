/*
 * Runs the login screen opened from the settings entry; accounts are made on the backend with
 * signUp, so only the screen under test logs the app in. Each case checks the toast or the button
 * state and what AccountManager then reports.
 */
package com.quadalor.app.account;

import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.set.SetActivity;

import app.quadalor.com.common.account.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password. */
public class LoginTest extends AccountTestCase {

    @Test
    public void logsInAndClosesTheScreen() throws Exception {
        String phone = newPhone();
        signUp(phone, "abc12345");
        final LoginActivity login = openFromSettings("登录/注册", LoginActivity.class);
        type(login, "请输入手机号", phone);
        type(login, "请输入登录密码", "abc12345");
        tap(login, "登录");
        // Polled, since the login answer comes back off the main thread and the screen closes only
        // once it is handled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        waitForToast("登录成功");
        assertTrue(AccountManager.INSTANCE.isLogin());
        assertEquals(phone, AccountManager.INSTANCE.getLoginAccount());
    }

    @Test
    public void wrongPasswordIsRefusedAndShown() throws Exception {
        String phone = newPhone();
        signUp(phone, "abc12345");
        LoginActivity login = openFromSettings("登录/注册", LoginActivity.class);
        type(login, "请输入手机号", phone);
        type(login, "请输入登录密码", "wrong999");
        tap(login, "登录");
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.INSTANCE.isLogin());
    }

    @Test
    public void aNewUserMayTypeThePasswordBeforeThePhone() throws Exception {
        LoginActivity login = openFromSettings("登录/注册", LoginActivity.class);
        type(login, "请输入登录密码", "abc12345");
        // tappable with true climbs from the exact text 登录 to the nearest view with a click
        // listener; exact matching means 登录/注册 does not count. With only a password typed the
        // button stays disabled.
        assertFalse(tappable(login.getWindow().getDecorView(), "登录", true).isEnabled());
        type(login, "请输入手机号", newPhone());
        assertTrue(tappable(login.getWindow().getDecorView(), "登录", true).isEnabled());
    }

    @Test
    public void afterLoggingOutTheLoginScreenHoldsTheLastAccount() throws Exception {
        String phone = newPhone();
        signUpAndLogIn(phone, "abc12345");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "退出登录");
        // Logging out asks for confirmation in a dialog; 确定 is tapped in the latest one shown.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(set, "登录/注册");
        // After logout the settings entry reads 登录/注册 again, and one text on the login screen must
        // equal the phone exactly, as List.contains compares whole strings.
        assertTrue(texts(next(set, LoginActivity.class)).contains(phone));
    }
}
