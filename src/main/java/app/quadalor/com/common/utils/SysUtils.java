/*
 * Finds the activity behind a view, and reads the screen width in pixels.
 */
package app.quadalor.com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * 系统相关工具
 */
public class SysUtils {

    /**
     * 取 View 所在的 Activity(沿 ContextWrapper 向上找),找不到返回 null
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // A view's context may be a wrapper around the activity, so base contexts are unwrapped
        // until an Activity appears. The search ends when the context is no longer a
        // ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
