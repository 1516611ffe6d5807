/*
 * Resets the login password through the forgotten-password screen, reached from the login screen
 * that settings opens. The SMS code is read back from the test backend's record for the phone, not
 * from the screen. The cases cover a successful reset, an unregistered phone and a wrong code.
 * canLogIn checks each outcome against the backend.
 */
package com.quadalor.app.account;

import com.quadalor.app.ui.activity.login.ForgetPassWordActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten login password with an SMS code; and what it refuses. */
public class ForgetPasswordTest extends AccountTestCase {

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        final String phone = newPhone();
        signUp(phone, "abc12345");
        final ForgetPassWordActivity forget = openForget();
        type(forget, "请输入手机号", phone);
        tap(forget, "获取验证码");
        // The code is sent only after the request answers, so the test waits until the backend has
        // recorded one for this phone.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.smsCode(phone) != null;
            }
        });
        type(forget, "请输入验证码", backend.smsCode(phone));
        type(forget, "请输入新密码", "new54321");
        tap(forget, "确定");
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        // Checking the new password works and the old one fails shows the password was replaced,
        // not just added.
        assertTrue(canLogIn(phone, "new54321"));
        assertFalse(canLogIn(phone, "abc12345"));
    }

    @Test
    public void anUnregisteredPhoneGetsNoCode() throws Exception {
        String phone = newPhone();
        ForgetPassWordActivity forget = openForget();
        type(forget, "请输入手机号", phone);
        tap(forget, "获取验证码");
        waitForToast("手机号未注册");
        // A null code means the backend sent nothing to the unregistered number.
        assertTrue(backend.smsCode(phone) == null);
        // After the refusal the code button must be enabled again, not left waiting on a
        // countdown.
        assertTrue("获取验证码 can be tapped again", withText(forget.getWindow().getDecorView(), "获取验证码").isEnabled());
    }

    @Test
    public void aWrongSmsCodeLeavesThePassword() throws Exception {
        final String phone = newPhone();
        signUp(phone, "abc12345");
        ForgetPassWordActivity forget = openForget();
        type(forget, "请输入手机号", phone);
        tap(forget, "获取验证码");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.smsCode(phone) != null;
            }
        });
        // Always types a code that differs from the one issued: if the issued code is 000000 it
        // types 111111, otherwise 000000.
        type(forget, "请输入验证码", backend.smsCode(phone).equals("000000") ? "111111" : "000000");
        type(forget, "请输入新密码", "new54321");
        tap(forget, "确定");
        waitForToast("验证码错误");
        // A refused code keeps the screen open so the user can retry.
        assertFalse(forget.isFinishing());
        assertTrue(canLogIn(phone, "abc12345"));
    }

    /**
     * Goes settings → login → forgotten password, the way a user gets there.
     */
    private static ForgetPassWordActivity openForget() throws Exception {
        LoginActivity login = openFromSettings("登录/注册", LoginActivity.class);
        tap(login, "忘记密码");
        return next(login, ForgetPassWordActivity.class);
    }
}
