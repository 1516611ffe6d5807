/*
 * Identifies the device maker by comparing the build manufacturer string, ignoring case.
 */
package app.quadalor.com.common.utils;

import android.os.Build;

/**
 * 手机 ROM 判断
 */
public class Rom {

    /**
     * 是否锤子(Smartisan)手机
     */
    public static boolean isSmartisan() {
        return "smartisan".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
