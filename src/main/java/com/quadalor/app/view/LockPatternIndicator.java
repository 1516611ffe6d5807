/*
 * Draws a 3×3 grid of dots and highlights the cells of a pattern. setIndicator adds marks to any
 * already present, and setDefaultIndicator clears them all; both redraw.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quadalor.app.widget.lockview.LockPatternView;

import java.util.List;

/**
 * 创建手势时的小九宫格，标出第一次画下的图案
 */
public class LockPatternIndicator extends View {

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3F8CFF;

    /**
     * One flag per cell, indexed 0 to 8 row by row.
     */
    private final boolean[] selected = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        for (LockPatternView.Cell cell : pattern) {
            // This method only sets marks, so call setDefaultIndicator first to show a new
            // pattern; every cell index must be between 0 and 8.
            selected[cell.getIndex()] = true;
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are square, sized from the shorter side.
        float cellSize = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected[i] ? COLOR_SELECTED : COLOR_NORMAL);
            // For example, i=5 is column 2, row 1, centred at (2.5, 1.5) cell sizes, with a radius
            // of a quarter cell.
            canvas.drawCircle(cellSize * (i % 3) + cellSize / 2, cellSize * (i / 3) + cellSize / 2, cellSize / 4, paint);
        }
    }
}
