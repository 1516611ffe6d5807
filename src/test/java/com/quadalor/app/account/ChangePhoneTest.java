/*
 * Walks the bound-phone change: the login password is checked on a verification screen, which
 * opens the change screen; a code sent to the new number is read back from the backend and
 * confirmed. Success opens a web page for the custody step and leaves both the app and the backend
 * on the new number.
 */
package com.quadalor.app.account;

import android.webkit.WebView;

import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.login.ChangeBindingPhoneActivity;
import com.quadalor.app.ui.activity.login.SafetyVerificationActivity;

import app.quadalor.com.common.account.AccountManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the bound phone after the login password is checked; and what it refuses. */
public class ChangePhoneTest extends AccountTestCase {

    @Test
    public void changesThePhoneAndOpensTheCustodyPage() throws Exception {
        String phone = newPhone();
        final String newPhone = newPhone();
        long userId = signUpAndLogIn(phone, "abc12345");
        SafetyVerificationActivity check = openFromSettings("修改绑定手机", SafetyVerificationActivity.class);
        type(check, "请输入登录密码", "abc12345");
        tap(check, "确定");
        final ChangeBindingPhoneActivity change = next(check, ChangeBindingPhoneActivity.class);
        type(change, "请输入新手机号", newPhone);
        tap(change, "获取验证码");
        waitForToast("验证码发送成功");
        type(change, "请输入验证码", backend.smsCode(newPhone));
        tap(change, "确定");
        WebStartActivity web = next(change, WebStartActivity.class);
        WebView page = find(web, WebView.class);
        // The page's URL ends with the custody path carrying this account's user id, as returned
        // at sign-up.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/p2p/custody/phone?userId=" + userId));
        assertEquals(newPhone, AccountManager.INSTANCE.getLoginAccount());
        assertTrue(canLogIn(newPhone, "abc12345"));
        // The same password now logs in only with the new number, not the old one.
        assertFalse(canLogIn(phone, "abc12345"));
    }

    @Test
    public void aWrongPasswordDoesNotOpenTheChange() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        SafetyVerificationActivity check = openFromSettings("修改绑定手机", SafetyVerificationActivity.class);
        type(check, "请输入登录密码", "wrong999");
        tap(check, "确定");
        waitForToast("密码错误");
        // A refused password leaves the verification screen without having started any other
        // screen.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void aPhoneOfAnotherAccountGetsNoCode() throws Exception {
        String taken = newPhone();
        // This number belongs to a different account, made without logging the app in, so it can
        // be offered as the new phone.
        signUp(taken, "abc12345");
        signUpAndLogIn(newPhone(), "abc12345");
        SafetyVerificationActivity check = openFromSettings("修改绑定手机", SafetyVerificationActivity.class);
        type(check, "请输入登录密码", "abc12345");
        tap(check, "确定");
        ChangeBindingPhoneActivity change = next(check, ChangeBindingPhoneActivity.class);
        type(change, "请输入新手机号", taken);
        tap(change, "获取验证码");
        waitForToast("手机号码已存在");
        // The test expects the backend to hold no code for the taken number after the refusal.
        assertNull(backend.smsCode(taken));
    }
}
