/*
 * Switches the app between signed-in and signed-out states and wipes local data. Logout and login
 * each update the AccountManager first, then post the new state on RxBus event code 10123, then
 * install the matching navigator. clearCache empties shared preferences, the app's image files and
 * all caches.
 */
package com.quadalor.app.helper;

import android.content.Context;
import android.util.Log;

import app.quadalor.com.common.account.Account;
import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.utils.CleanCacheUtil;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.FileUtils;
import app.quadalor.com.common.utils.SharePreUtil;
import app.quadalor.com.common.utils.rxbus.RxBus;

import com.quadalor.app.dialog.DefaultNavigator;
import com.quadalor.app.dialog.LoginNavigator;
import com.quadalor.app.dialog.NavigationManager;

public class AccountHelper {
    public static void logout() {
        AccountManager.INSTANCE.logout();
        // Subscribers to code 10123 receive false here and true after login, once the account
        // store has already changed.
        RxBus.getDefault().post(10123, false);
        NavigationManager.getInstance().setNavigator(new LoginNavigator());
    }

    public static void login(Account account) {
        AccountManager.INSTANCE.storeAccount(account);
        Log.d("hello",account.toJson());
        RxBus.getDefault().post(10123, true);
        NavigationManager.getInstance().setNavigator(new DefaultNavigator());
    }

    public static void clearCache(Context context) {
        SharePreUtil.clear(context);
        FileUtils.deleteImageToApp(context);
        CleanCacheUtil.clearAllCache(CommonConfig.APPLICATION);
    }
}
