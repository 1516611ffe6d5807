/*
 * Works around adjustResize not resizing under an immersive status bar. A global layout listener
 * on the content's first child compares the bottom of the visible window with the root view
 * height. It sets the child's height to fit above the keyboard and restores the full height when
 * the keyboard closes.
 */
package app.quadalor.com.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏下 adjustResize 不起作用:软键盘弹出时按可见区域缩小内容高度,收起时恢复
 */
public class SoftHideKeyBoardUtil {
    private View mChildOfContent;
    /**
     * Last seen visible bottom. Resizing happens only when it changes, so the requestLayout below
     * does not run again on every layout pass.
     */
    private int mUsableHeightPrevious;
    private FrameLayout.LayoutParams mFrameLayoutParams;

    public static void assistActivity(Activity activity) {
        // Only the listener registered on the view tree holds the instance. Call this after the
        // content view is set, because the content frame must already have a first child.
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        mFrameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height counts as the keyboard. For example,
            // a root of 2000 with a visible bottom of 1200 gives 800 > 500, so the height becomes
            // 1200; a gap of 100 keeps the full height.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出
                mFrameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                mFrameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
