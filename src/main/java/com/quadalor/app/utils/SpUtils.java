/*
 * Stores and reads string values in the private SharedPreferences file named cache. It also
 * defines the key names for user, login, bank card and gift entries. The setter commits
 * synchronously, so a read right after it sees the new value.
 */
package com.quadalor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp工具类
 */
public class SpUtils {
    public static void setCacheJson(Context context,String key,String json) {
        SharedPreferences sp=context.getSharedPreferences("cache",Context.MODE_PRIVATE);
        // commit writes on the calling thread and returns whether it succeeded, but that result is
        // ignored here.
        sp.edit().putString(key,json).commit();
    }

    public static String getCacheJason(Context context,String key) {
        SharedPreferences sp=context.getSharedPreferences("cache",Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null, so callers cannot tell an absent
        // entry from a stored empty one.
        return sp.getString(key,"");
    }


    public final static String IS_FORGET_GESTURE_PASS = "is_forget_gesture_pass";
    public final static String USER_ID = "user_id";
    public final static String LOGIN_PWD = "is_login_pwd";
    public final static String LOGIN_PHONE = "login_phone";
    public static final String BAND_NUMBER = "band_number";//银行卡号
    public static final String BANK_ID = "bank_id";
    public static final String REAL_NAME_IDENTIFY = "real_name_identify";//实名认证标识
    public static final String TRANSACTION_PASSWORD_IDENTIFY = "transaction_password_identify";//交易密码标识
    public static final String USER_BALANCE = "user_balance";
    public static final String FIRST_OPEN = "first_open";//是否第一次打开app
    public static final String KEY_IS_LOGIN = "is_finish_login";
    public static final String KEY_LOGIN_PWD = "login_pwd";

    /**
     * Each KEY_ constant below holds a different string from its unprefixed counterpart above, so
     * the two sets name separate entries even where the meanings look alike.
     */
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_LOGIN_PHONE = "key_login_phone";
    public static final String KEY_BAND_NUMBER = "key_band_number";//银行卡号
    public static final String KEY_BANK_ID = "key_bank_id";
    public static final String KEY_BANK_NAME = "key_bank_name";
    public static final String KEY_REAL_NAME_IDENTIFY = "key_real_name_identify";//实名认证标识
    public static final String KEY_TRANSACTION_PASSWORD_IDENTIFY = "key_transaction_password_identify";//交易密码标识
    public static final String KEY_USER_BALANCE = "key_user_balance";
    public static final String KEY_REGIST_PHONE = "regist_phone";
    public static final String KEY_EXIT_LOGIN = "exit_login";

    public final static String GIFT_ID = "gift_id";
    public final static String GIFT_ID_MONEY = "gift_id_money";
    public final static String GIFT_ID_NUM = "gift_id_num";

    public final static String KEY_GIFT_ID = "key_gift_id";
    public final static String KEY_GIFT_ID_MONEY = "key_gift_id_money";
    public final static String KEY_GIFT_ID_NUM = "key_gift_id_num";

}
