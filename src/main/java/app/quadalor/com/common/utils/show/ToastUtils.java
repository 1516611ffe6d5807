/*
 * Shows toasts through one lazily created Toast tied to the application context, so a new message
 * replaces the text on screen instead of queueing behind it.
 */
package app.quadalor.com.common.utils.show;

import android.widget.Toast;

import app.quadalor.com.common.utils.CommonConfig;

/**
 * 全局 Toast,复用同一个 Toast,新消息替换旧消息
 */
public class ToastUtils {
    private static volatile ToastUtils INSTANCE;
    private Toast mToast;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (ToastUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ToastUtils();
                }
            }
        }
        return INSTANCE;
    }

    public void showToast(String msg) {
        if (mToast == null) {
            // CommonConfig.APPLICATION must already be set when the first toast is shown.
            mToast = Toast.makeText(CommonConfig.APPLICATION, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public void showToast(int resId) {
        // Resolves the string resource through the application context, then goes through the same
        // shared Toast.
        showToast(CommonConfig.APPLICATION.getString(resId));
    }
}
