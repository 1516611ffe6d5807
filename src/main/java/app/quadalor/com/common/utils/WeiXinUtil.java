/*
 * Checks whether two messaging clients are installed by asking the package manager for their
 * package info.
 */
package app.quadalor.com.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断微信、QQ 客户端是否安装
 */
public class WeiXinUtil {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * The not-found exception is the only sign that a package is absent, so it maps to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
