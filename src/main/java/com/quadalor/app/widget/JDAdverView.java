/*
 * Vertical notice bar that shows one adapter item at a time and every few seconds slides up to the
 * next, cycling through the list. It keeps at most two item views. setAdapter fills them with
 * items 0 and 1. The scroll runnable then animates both up by the bar's height, moves the top view
 * to the bottom and refills it with the item after the new current one. Scrolling starts when the
 * view is attached or start is called, but only with more than one item, and it stops on detach.
 */
package com.quadalor.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quadalor.app.adapter.JDViewAdapter;

/**
 * 仿京东快报的垂直滚动公告栏：一次显示一条，每隔几秒向上滚动到下一条
 */
public class JDAdverView extends LinearLayout {

    /**
     * Pause in milliseconds between scrolls, counted from the end of the previous slide.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private JDViewAdapter mAdapter;
    /**
     * Index of the item currently shown on top. The view below always holds the next one, wrapping
     * around.
     */
    private int mPosition;
    /**
     * Prevents posting the runnable twice, and tells the animation end handler whether to schedule
     * the next scroll.
     */
    private boolean mStarted;

    public JDAdverView(Context context) {
        this(context, null);
    }

    public JDAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(JDViewAdapter adapter) {
        // Cancels a pending scroll and resets to the first item, so the old runnable cannot run
        // against the new children.
        removeCallbacks(mScrollRunnable);
        mStarted = false;
        mAdapter = adapter;
        mPosition = 0;
        removeAllViews();
        // 两个条目轮流显示：当前一条和滚入的下一条
        for (int i = 0; i < Math.min(2, adapter.getCount()); i++) {
            View itemView = adapter.getView(this);
            adapter.setItem(itemView, i);
            addView(itemView);
        }
    }

    public void start() {
        // With fewer than two items there is nothing to scroll to, so no runnable is posted.
        if (!mStarted && mAdapter != null && mAdapter.getCount() > 1) {
            mStarted = true;
            postDelayed(mScrollRunnable, INTERVAL);
        }
    }

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            final View firstView = getChildAt(0);
            View secondView = getChildAt(1);
            AnimatorSet animatorSet = new AnimatorSet();
            // Both views move up by the bar height at once. The top one leaves, and the lower one,
            // laid out one height below, takes its place.
            animatorSet.playTogether(ObjectAnimator.ofFloat(firstView, "translationY", 0, -getHeight()),
                    ObjectAnimator.ofFloat(secondView, "translationY", 0, -getHeight()));
            animatorSet.setDuration(ANIM_DURATION);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (firstView.getParent() != JDAdverView.this) {
                        // 滚动中换了适配器
                        return;
                    }
                    // 滚出的条目移到下面，换成再下一条
                    mPosition = (mPosition + 1) % mAdapter.getCount();
                    // Removing and re-adding puts the view that scrolled out last, so it is laid
                    // out below the new top view.
                    removeView(firstView);
                    addView(firstView);
                    // With 3 items, when mPosition has just advanced from 0 to 1, the recycled
                    // view gets item 2; on the next pass mPosition becomes 2 and it gets item 0.
                    mAdapter.setItem(firstView, (mPosition + 1) % mAdapter.getCount());
                    // After the swap, child 0 is the former lower view. Resetting both
                    // translations lets layout place the two views by their new order again.
                    getChildAt(0).setTranslationY(0);
                    firstView.setTranslationY(0);
                    // The next scroll is scheduled only while the bar is still started, which
                    // keeps at most one runnable in flight.
                    if (mStarted) {
                        postDelayed(mScrollRunnable, INTERVAL);
                    }
                }
            });
            animatorSet.start();
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unless the parent fixes the height, the bar is exactly as tall as its first item, so
        // only one item fits.
        if (getChildCount() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 高度只容一条
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is placed one bar height below the previous one, so the second starts just
        // out of view below the first.
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 移出界面时停止了滚动，回到界面时继续
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer. A slide already running finishes but posts no further scroll because
        // mStarted is false.
        removeCallbacks(mScrollRunnable);
        mStarted = false;
    }
}
