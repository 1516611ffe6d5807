/*
 * A two-page layout built on SlideDetailsLayout: dragging up past the bottom of the first page
 * reveals the second, and pulling down at the top of the second page returns to the first. On
 * touch down it records the finger's y and the scrollY. onSecondPage judges from that scrollY
 * whether the gesture began on the second page. Intercept takes a move only when the inner content
 * cannot scroll further. onTouchEvent scrolls by the finger offset, and on release it opens or
 * closes smoothly, notifying the listener when it opens from the first page.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.bleu.widget.slidedetails.SlideDetailsLayout;

/**
 * 上下两页的商品页：第一页拉到底后继续上拉翻到第二页，第二页在顶部下拉回到第一页
 */
public class DragLayout extends SlideDetailsLayout {

    /**
     * 翻到第二页时通知
     */
    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    private ShowNextPageNotifier mNextPageListener;
    /**
     * Minimum finger travel before this layout takes a drag from its children.
     */
    private final int mTouchSlop;
    private float mDownY;
    /**
     * The scrollY when the touch went down; page decisions during a gesture use this, not the live
     * scroll.
     */
    private int mDownScrollY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        mNextPageListener = nextPageListener;
    }

    private boolean onSecondPage() {
        // For example, with a height of 1000, the second page sits at scrollY 1000, which is more
        // than 500.
        return mDownScrollY > getHeight() / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is no second page, so touches stay with the children.
        if (getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDownScrollY = getScrollY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // 第一页已到底仍上拉，或第二页已到顶仍下拉，由本布局接手
            return onSecondPage() ? dy > mTouchSlop && !canScroll(getChildAt(1), -1)
                    : -dy > mTouchSlop && !canScroll(getChildAt(0), 1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // For example, starting at scrollY 0 with the finger down at y 800, moving the
                // finger to y 500 gives scroll 300.
                int y = (int) (mDownScrollY + mDownY - ev.getY());
                // Scroll is kept between the first page (0) and the second page (full height).
                scrollTo(0, Math.max(0, Math.min(getHeight(), y)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 拖过五分之一页高就翻页，否则退回
                boolean next = onSecondPage() ? getScrollY() > getHeight() * 4 / 5 : getScrollY() > getHeight() / 5;
                if (next) {
                    smoothOpen(true);
                    // The listener fires only when moving from the first page to the second.
                    if (!onSecondPage() && mNextPageListener != null) {
                        mNextPageListener.onDragNext();
                    }
                } else {
                    smoothClose(true);
                }
                break;
        }
        // Once this layout holds the gesture, it consumes every event.
        return true;
    }

    private static boolean canScroll(View view, int direction) {
        // Checks visible descendants as well, such as a ScrollView nested inside a LinearLayout.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
