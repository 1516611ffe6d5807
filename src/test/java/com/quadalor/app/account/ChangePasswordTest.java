/*
 * Drives the change-password screen opened from settings with a freshly registered, logged-in
 * account, then asks the backend directly which password it accepts, so each case checks both the
 * toast shown and the server's state.
 */
package com.quadalor.app.account;

import com.quadalor.app.ui.activity.login.UpdateLoginPasswordActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change the login password from the settings screen; and what it refuses. */
public class ChangePasswordTest extends AccountTestCase {

    @Test
    public void changesTheLoginPassword() throws Exception {
        String phone = newPhone();
        signUpAndLogIn(phone, "abc12345");
        UpdateLoginPasswordActivity change = openFromSettings("修改登录密码", UpdateLoginPasswordActivity.class);
        enter(change, "abc12345", "new54321", "new54321");
        waitForToast("修改密码成功");
        assertTrue(change.isFinishing());
        assertTrue(canLogIn(phone, "new54321"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndShown() throws Exception {
        String phone = newPhone();
        signUpAndLogIn(phone, "abc12345");
        UpdateLoginPasswordActivity change = openFromSettings("修改登录密码", UpdateLoginPasswordActivity.class);
        enter(change, "wrong999", "new54321", "new54321");
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
        assertTrue(canLogIn(phone, "abc12345"));
    }

    @Test
    public void aTooShortOrUnconfirmedPasswordIsNotSent() throws Exception {
        String phone = newPhone();
        signUpAndLogIn(phone, "abc12345");
        UpdateLoginPasswordActivity change = openFromSettings("修改登录密码", UpdateLoginPasswordActivity.class);
        // n5432 has five characters, one short of the six the toast names; the second entry passes
        // the length rule but its confirmation differs in the last digit.
        enter(change, "abc12345", "n5432", "n5432");
        waitForToast("密码长度应为6-18位");
        enter(change, "abc12345", "new54321", "new54322");
        waitForToast("两次密码不一致");
        assertFalse(change.isFinishing());
        // The backend still takes the old password, so neither refused entry changed it.
        assertTrue(canLogIn(phone, "abc12345"));
    }

    /**
     * type replaces each field's text, so calling this twice on one screen overwrites the earlier
     * entry rather than appending to it.
     */
    private static void enter(UpdateLoginPasswordActivity change, String old, String password, String again) {
        type(change, "请输入原密码", old);
        type(change, "请输入新密码", password);
        type(change, "请再次输入新密码", again);
        tap(change, "确定");
    }
}
