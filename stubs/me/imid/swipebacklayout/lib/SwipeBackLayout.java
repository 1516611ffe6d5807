// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout), not on the classpath here:
// wraps an activity's content; a drag from the left edge moves the page with the finger and, past a
// third of the width, closes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private Activity mActivity;
    private boolean mEnable = true;
    /** 从左边这么宽（20dp）以内按下才算侧滑 */
    private final int mEdgeSize;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mFromEdge;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 把 activity 的内容放进本布局（在 setContentView 之后调用） */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mFromEdge = mEnable && mDownX < mEdgeSize;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mFromEdge) {
            mDragging = ev.getX() - mDownX > mTouchSlop;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = Math.max(0, ev.getX() - mDownX);
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || mFromEdge && dx > mTouchSlop;
                if (mDragging) {
                    content.setTranslationX(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past a third of the width the activity closes at once; otherwise the page snaps
                // back. There is no shadow or settle animation, unlike the library, which slides
                // the page off or back.
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                } else {
                    content.setTranslationX(0);
                }
                mDragging = false;
                break;
        }
        return mFromEdge;
    }
}
