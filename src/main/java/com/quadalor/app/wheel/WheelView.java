/*
 * A vertical picker that draws all adapter items stacked in an offscreen LinearLayout, shifted so
 * the current item sits between two lines at the centre. Touch moves add to scrollingOffset; each
 * half item passed changes the current item and notifies the listeners, and release snaps the
 * offset back to zero. onMeasure builds the items once the width is known or when it changes, and
 * setting an adapter forces a rebuild.
 */
package com.quadalor.app.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import mimerel.adapters.WheelViewAdapter;

/**
 * 上下拖动选择的滚轮，中间两条线之间的一项为当前项
 */
public class WheelView extends View {

    /**
     * The preferred height is itemHeight times this count.
     */
    private int visibleItems = 5;
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private LinearLayout itemsLayout;
    private int itemHeight;
    /**
     * The pixel offset of the drawing from its resting position, kept within half an item while
     * dragging.
     */
    private int scrollingOffset;
    private float lastY;
    private final List<WheelChangeListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Keeps the current index inside the new item count; this reset does not notify listeners.
        if (currentItem >= viewAdapter.getItemsCount()) {
            currentItem = 0;
        }
        scrollingOffset = 0;
        // Clearing the layout makes the next onMeasure rebuild it from the new adapter.
        itemsLayout = null;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Ignored when there is no adapter or it has no items.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        scrollingOffset = 0;
        // The index is clamped to the valid range; for example, with 12 items an index of 20
        // becomes 11.
        changeItem(Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1)));
        invalidate();
    }

    private void changeItem(int newItem) {
        // Listeners are called only on a real change, in the order they were added.
        if (newItem != currentItem) {
            int oldItem = currentItem;
            currentItem = newItem;
            for (WheelChangeListener listener : changingListeners) {
                listener.onWheelChanged(this, oldItem, newItem);
            }
        }
    }

    /**
     * 把适配器的全部条目竖排在一个不显示的LinearLayout里，绘制时按当前项平移
     */
    private void buildItems(int width) {
        itemsLayout = new LinearLayout(getContext());
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < viewAdapter.getItemsCount(); i++) {
            // Every item view is created up front, with no view passed in for reuse.
            itemsLayout.addView(viewAdapter.getItem(i, null, itemsLayout),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // An empty adapter gets its empty item, so there is still a row to measure.
        if (itemsLayout.getChildCount() == 0) {
            itemsLayout.addView(viewAdapter.getEmptyItem(null, itemsLayout));
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        // Every row is treated as having the first row's height.
        itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rebuilds only when there is no layout yet or the width has changed.
        if (viewAdapter != null && width > 0 && (itemsLayout == null || itemsLayout.getWidth() != width)) {
            buildItems(width);
        }
        // For example, 40 px items × 5 visible gives a preferred height of 200.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the items have been built.
        if (itemsLayout == null || itemHeight == 0) {
            return;
        }
        float center = getHeight() / 2f;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // For example, height 200, item 40, current 3: the shift is 100-20-120 = -40, so item 3's
        // top (120) lands at 80, between the lines at 80 and 120.
        canvas.translate(0, center - itemHeight / 2f - currentItem * itemHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || itemHeight == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops the parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += (int) (event.getY() - lastY);
                lastY = event.getY();
                // 手指下移露出前面的项，每移过半项换一次当前项
                int shift = Math.round((float) scrollingOffset / itemHeight);
                int newItem = Math.max(0, Math.min(currentItem - shift, viewAdapter.getItemsCount() - 1));
                // Continuing the example: current 3, new item 2, offset 25 - 40 = -15, so the
                // drawing stays in place.
                scrollingOffset -= (currentItem - newItem) * itemHeight;
                // The clamp also holds at either end, where the new item cannot move further.
                scrollingOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollingOffset));
                changeItem(newItem);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps straight back to the resting position without animation.
                scrollingOffset = 0;
                break;
        }
        invalidate();
        // Every event is consumed while an adapter is set.
        return true;
    }
}
