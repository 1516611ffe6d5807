/*
 * Keeps the logged-in account and its gesture lock in a private SharedPreferences file named
 * "account", with the account also cached in memory. init must run first: it opens the preferences
 * and reads back any saved account, and every other method uses that preferences handle.
 * storeAccount and logout change the memory copy and the file together. Logging out erases the
 * account, gesture and remaining tries but keeps the last login mobile. The gesture password is
 * stored as Base64 text, and the try count as an int.
 */
package app.quadalor.com.common.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * 当前登录账户与手势密码, 保存在自己的 SharedPreferences 里 (清除缓存不会退出登录)
 */
public enum AccountManager {
    /**
     * The single instance, so every screen reads the same login state.
     */
    INSTANCE;

    private static final String PREF_NAME = "account";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_GESTURE_PWD = "gesture_pwd";
    /**
     * The only key logout leaves in place, so the login screen can offer the last mobile.
     */
    private static final String KEY_LOGIN_ACCOUNT = "login_account";
    private static final String KEY_GESTURE_TRIES = "gesture_tries";

    /**
     * Null until init runs; calling any other method before init fails on it.
     */
    private SharedPreferences mPreferences;
    /**
     * Null means logged out; isLogin, getUserId and isShiMing all test this field.
     */
    private Account mAccount;

    /**
     * 应用启动时调用, 用 provider 还原上次保存的账户
     */
    public void init(Context context, AccountProvider provider) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String accJson = mPreferences.getString(KEY_ACCOUNT, null);
        // No saved JSON leaves the app logged out; otherwise the provider rebuilds the account
        // from the JSON.
        mAccount = accJson == null ? null : provider.provideAccount(accJson);
    }

    public void storeAccount(Account account) {
        mAccount = account;
        // The memory copy is set before the asynchronous apply, so isLogin is true at once;
        // account must not be null, since toJson and mobile are called on it.
        mPreferences.edit().putString(KEY_ACCOUNT, account.toJson())
                .putString(KEY_LOGIN_ACCOUNT, account.mobile()).apply();
    }

    /**
     * 退出登录: 账户和它的手势密码(连同剩余的尝试次数)一起清除
     */
    public void logout() {
        mAccount = null;
        // Clearing the gesture and tries with the account means the next user starts with no lock
        // and a fresh count.
        mPreferences.edit().remove(KEY_ACCOUNT).remove(KEY_GESTURE_PWD).remove(KEY_GESTURE_TRIES).apply();
    }

    public boolean isLogin() {
        return mAccount != null;
    }

    public Long getUserId() {
        return mAccount == null ? null : mAccount.getUserId();
    }

    /**
     * 上次保存的登录账户 (退出登录后仍保留, 从未登录时为空串)
     */
    public String getLoginAccount() {
        return mPreferences.getString(KEY_LOGIN_ACCOUNT, "");
    }

    public boolean isShiMing() {
        return mAccount != null && mAccount.isShiMing();
    }

    public boolean hasGesturePwd() {
        return getGesturePwd() != null;
    }

    public byte[] getGesturePwd() {
        String pwd = mPreferences.getString(KEY_GESTURE_PWD, null);
        // Decoding with NO_WRAP matches the encoding in storeGesturePwd, so the stored bytes come
        // back unchanged.
        return pwd == null ? null : Base64.decode(pwd, Base64.NO_WRAP);
    }

    /**
     * null 清除手势密码
     */
    public void storeGesturePwd(byte[] pwd) {
        if (pwd == null) {
            mPreferences.edit().remove(KEY_GESTURE_PWD).apply();
        } else {
            mPreferences.edit().putString(KEY_GESTURE_PWD, Base64.encodeToString(pwd, Base64.NO_WRAP)).apply();
        }
    }

    /**
     * 手势密码还可尝试的次数 (关掉应用后仍保留); 未保存时为 tries
     */
    public int getGestureTries(int tries) {
        // The caller's value is the default: after logout, getGestureTries(5) returns 5 until a
        // count is stored again.
        return mPreferences.getInt(KEY_GESTURE_TRIES, tries);
    }

    /**
     * null 清除尝试次数
     */
    public void storeGestureTries(Integer tries) {
        if (tries == null) {
            mPreferences.edit().remove(KEY_GESTURE_TRIES).apply();
        } else {
            mPreferences.edit().putInt(KEY_GESTURE_TRIES, tries).apply();
        }
    }
}
