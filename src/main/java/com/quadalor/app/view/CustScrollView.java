/*
 * A scroll view that, once it cannot scroll any further in the drag direction, lets its parent
 * intercept again, so an outer layout can take over the gesture.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 翻页布局（DragLayout）里的滚动视图：滚到底仍上拉、滚到顶仍下拉时，把手势交还外层去翻页
 */
public class CustScrollView extends ScrollView {

    private float mLastY;

    public CustScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mLastY;
            // A finger moving up (dy < 0) means scrolling toward the bottom (direction 1). If the
            // view cannot go further that way, the parent may intercept again.
            if (dy != 0 && !canScrollVertically(dy < 0 ? 1 : -1) && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            // The reference point moves with each event, so dy is the movement since the last
            // event, not since the touch went down.
            mLastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
