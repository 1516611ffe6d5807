/*
 * A floating action button that follows the finger once it moves past the touch slop, and still
 * clicks on a short tap. It tracks raw screen coordinates, so moving the view does not shift the
 * reference point. mDragged keeps a drag going once it starts and suppresses the click on release.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 可拖动的悬浮按钮：按住可拖到别处，轻点仍是点击
 */
public class DragFloatActionButton extends FloatingActionButton {

    private float mLastX;
    private float mLastY;
    private boolean mDragged;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because view-relative ones would change as the view
                // itself moves.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                mDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mLastX;
                float dy = event.getRawY() - mLastY;
                // A drag starts only beyond the slop distance; for example, with a slop of 8 px, a
                // move of (5, 5) is about 7.07 px and is still a tap.
                if (mDragged || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragged = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    // The reference point is updated only after a move, so small moves before the
                    // drag starts add up until they pass the slop.
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragged) {
                    // 拖动后松手不算点击
                    setPressed(false);
                    return true;
                }
                break;
        }
        // Down events and taps go on to the button's own handling, so the pressed state and click
        // still work.
        return super.onTouchEvent(event);
    }
}
