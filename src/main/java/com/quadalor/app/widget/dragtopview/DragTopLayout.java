/*
 * Frame layout whose second child slides vertically over the first. At offset 0 the content covers
 * the top view (collapsed); at the top view's height it sits below it (expanded). A ViewDragHelper
 * drives dragging and settling. Its callback writes the offset into contentTop and derives the
 * panel state, and onLayout places the content from that state, so layout passes keep the
 * position. The owner reports through setTouchMode whether the inner content is at its top.
 */
package com.quadalor.app.widget.dragtopview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 两个子视图：第一个是顶部视图，第二个是内容视图。内容视图可向上拖动盖住顶部视图（折叠），
 * 向下拖动露出顶部视图（展开）。内容里的列表不在顶部时，由setTouchMode(false)让出下拉手势。
 */
public class DragTopLayout extends FrameLayout {

    public enum PanelState {
        COLLAPSED, EXPANDED, SLIDING
    }

    public interface PanelListener {
        void onPanelStateChanged(PanelState panelState);

        void onSliding(float ratio);

        void onRefresh();
    }

    private ViewDragHelper dragHelper;
    private View topView;
    private View dragContentView;
    private int topViewHeight;
    /**
     * Current top edge of the content view. It is -1 until the first layout, which then puts it at
     * the expanded position.
     */
    private int contentTop = -1;
    private float downY;
    /**
     * Set by the owner from the inner content's scroll position. When it is false and the panel is
     * collapsed, moves are left to the content.
     */
    private boolean shouldIntercept = true;
    private PanelState panelState = PanelState.EXPANDED;
    private PanelListener panelListener;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by position once inflated, so the layout must be inflated with the
        // top view first and the content second.
        topView = getChildAt(0);
        dragContentView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on each pass, so a top view that changes height still defines the expanded
        // position.
        topViewHeight = topView.getMeasuredHeight();
        // While the panel is sliding, contentTop keeps the value from the drag, so a relayout
        // mid-drag does not snap the content.
        if (contentTop < 0 || panelState == PanelState.EXPANDED) {
            contentTop = topViewHeight;
        } else if (panelState == PanelState.COLLAPSED) {
            contentTop = 0;
        }
        // super.onLayout has already placed the content at the frame's top; this overrides it with
        // the tracked offset.
        dragContentView.layout(0, contentTop, right - left, contentTop + dragContentView.getMeasuredHeight());
    }

    public void setPanelListener(PanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * @param shouldIntercept 内容是否在顶部：是时下拉由本布局处理
     */
    public void setTouchMode(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

    public void closeTopView(boolean anim) {
        if (anim) {
            // smoothSlideViewTo returns true while motion remains, and the invalidate starts the
            // computeScroll loop that advances it.
            if (dragHelper.smoothSlideViewTo(dragContentView, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Without animation the state is set directly, and the relayout places the content at
            // 0 because the panel is collapsed.
            contentTop = 0;
            setPanelState(PanelState.COLLAPSED);
            requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down position is kept so that later moves can be told apart as upward or
            // downward.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && panelState == PanelState.COLLAPSED
                && (!shouldIntercept || ev.getY() < downY)) {
            // 已折叠时，向上滑或内容不在顶部，交给内容自己滚动
            return false;
        }
        // In all other cases the helper decides, intercepting once a drag on the content view
        // passes touch slop.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes the event, so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle animation and requests another frame until it ends.
        // Position changes arrive through onViewPositionChanged.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void setPanelState(PanelState state) {
        // The listener is told only on real changes, so repeated positions at either end do not
        // repeat callbacks.
        if (panelState != state) {
            panelState = state;
            if (panelListener != null) {
                panelListener.onPanelStateChanged(state);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content view moves; the top view stays in place underneath.
            return child == dragContentView;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return topViewHeight;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the content between collapsed (0) and expanded (topViewHeight). With a height
            // of 400, a drag to -30 stays at 0 and a drag to 450 stays at 400.
            return Math.min(topViewHeight, Math.max(top, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentTop = top;
            if (panelListener != null) {
                // The ratio runs from 0 when collapsed to 1 when expanded, e.g. top 100 of 400
                // gives 0.25. A zero-height top view reports 0 to avoid dividing by zero.
                panelListener.onSliding(topViewHeight == 0 ? 0 : (float) top / topViewHeight);
            }
            if (top == 0) {
                // The two ends map to their states, and anything in between is SLIDING.
                setPanelState(PanelState.COLLAPSED);
            } else if (top == topViewHeight) {
                setPanelState(PanelState.EXPANDED);
            } else {
                setPanelState(PanelState.SLIDING);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // 按松手方向，没有速度时按位置过半，停到折叠或展开
            boolean collapse = yvel < 0 || (yvel == 0 && contentTop < topViewHeight / 2);
            // With height 400 and a release at 150 with no speed, 150 < 200, so it settles at 0.
            // Any downward fling expands regardless of position.
            dragHelper.settleCapturedViewAt(0, collapse ? 0 : topViewHeight);
            ViewCompat.postInvalidateOnAnimation(DragTopLayout.this);
        }
    }
}
