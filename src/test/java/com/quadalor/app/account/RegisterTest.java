/*
 * Registers through the screens reached from settings, login then register, reading each SMS code
 * straight from the backend. Success finishes both screens, starts the main screen and leaves the
 * app logged in as the new phone; refused cases check the toast and that no account or login came
 * of it.
 */
package com.quadalor.app.account;

import android.widget.CheckBox;

import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.login.RegisterActivity;

import app.quadalor.com.common.account.AccountManager;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code, then the app logs in and opens the main screen; and what it refuses. */
public class RegisterTest extends AccountTestCase {

    @Test
    public void registersWithTheSmsCodeThenLogsInToTheMainScreen() throws Exception {
        final String phone = newPhone();
        final LoginActivity login = openFromSettings("登录/注册", LoginActivity.class);
        tap(login, "注册");
        final RegisterActivity register = next(login, RegisterActivity.class);
        type(register, "请输入手机号", phone);
        tap(register, "获取验证码");
        // The code request is answered asynchronously, so the test polls the backend until it
        // holds a code for this phone before typing it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.smsCode(phone) != null;
            }
        });
        type(register, "请输入验证码", backend.smsCode(phone));
        type(register, "请设置登录密码", "abc12345");
        type(register, "请再次输入密码", "abc12345");
        tap(register, "注册");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        // The register screen's next started activity is the main screen, and the login screen
        // beneath it has been finished too.
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(phone, AccountManager.INSTANCE.getLoginAccount());
        assertTrue(canLogIn(phone, "abc12345"));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        final String phone = newPhone();
        RegisterActivity register = openRegister();
        type(register, "请输入手机号", phone);
        tap(register, "获取验证码");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.smsCode(phone) != null;
            }
        });
        // Picks a code that cannot be the real one: 000000, unless the real code happens to be
        // that, then 111111.
        type(register, "请输入验证码", backend.smsCode(phone).equals("000000") ? "111111" : "000000");
        type(register, "请设置登录密码", "abc12345");
        type(register, "请再次输入密码", "abc12345");
        tap(register, "注册");
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        assertFalse(AccountManager.INSTANCE.isLogin());
        // The refused registration made no account on the backend.
        assertFalse(canLogIn(phone, "abc12345"));
    }

    @Test
    public void phoneAlreadyTakenGetsNoCode() throws Exception {
        String phone = newPhone();
        signUp(phone, "abc12345");
        RegisterActivity register = openRegister();
        type(register, "请输入手机号", phone);
        tap(register, "获取验证码");
        waitForToast("手机号已经注册过");
        // Expects no code held for the refused phone after the request.
        assertNull(backend.smsCode(phone));
    }

    @Test
    public void theAgreementStartsTickedAndUntickingItStopsTheRegistration() throws Exception {
        RegisterActivity register = openRegister();
        // The checkbox is found by its exact label and cast, so changing that label breaks this
        // lookup.
        CheckBox agreement = (CheckBox) withText(register.getWindow().getDecorView(), "我已阅读并同意");
        assertTrue(agreement.isChecked());
        type(register, "请输入手机号", newPhone());
        // Every field is filled, the code without ever being requested, so the agreement is the
        // one input left unmet.
        type(register, "请输入验证码", "123456");
        type(register, "请设置登录密码", "abc12345");
        type(register, "请再次输入密码", "abc12345");
        agreement.performClick();
        assertFalse(agreement.isChecked());
        tap(register, "注册");
        waitForToast("请先同意星河理财用户协议");
    }

    /**
     * Shared path to a fresh register screen: the settings entry opens login, whose 注册 link opens
     * register.
     */
    private static RegisterActivity openRegister() throws Exception {
        LoginActivity login = openFromSettings("登录/注册", LoginActivity.class);
        tap(login, "注册");
        return next(login, RegisterActivity.class);
    }
}
