/*
 * Checks whether the soft keyboard is showing for an activity, and hides it for a given view,
 * using window insets or the input method manager.
 */
package app.quadalor.com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyBordS {

    /**
     * 软键盘是否弹出
     */
    public static boolean isSoftInputShow(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        // Without a decor view attached to a window there is nothing to inspect, so the answer is
        // false.
        if (view != null && view.getWindowToken() != null) {
            // From API 30 the IME inset visibility is read directly; older versions fall back to
            // whether the input method manager is active.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsets insets = view.getRootWindowInsets();
                return insets != null && insets.isVisible(WindowInsets.Type.ime());
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.isActive();
        }
        return false;
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally; the view's window token selects which
        // window's keyboard is closed.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
