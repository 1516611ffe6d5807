/*
 * Wraps private SharedPreferences. Plain strings go to one fixed default file, while objects are
 * stored as Gson JSON in a file the caller names and are read back with the same class.
 */
package app.quadalor.com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 工具,字符串存默认文件,对象以 json 存到指定文件
 */
public class SharePreUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context, FILE_NAME).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key returns the empty string, not null.
        return getSp(context, FILE_NAME).getString(key, "");
    }

    public static <T> void putObject(String name, Context context, String key, Class<T> clazz, T value) {
        getSp(context, name).edit().putString(key, new Gson().toJson(value, clazz)).apply();
    }

    public static <T> T getObject(String name, Context context, String key, Class<T> clazz) {
        // A missing key passes null to Gson, which then returns null for the object.
        return new Gson().fromJson(getSp(context, name).getString(key, null), clazz);
    }

    /**
     * 清空默认文件
     */
    public static void clear(Context context) {
        // Only the default string file is cleared; files written by putObject keep their entries.
        getSp(context, FILE_NAME).edit().clear().apply();
    }
}
