/*
 * Draws a 3x3 grid of points and records the points a finger passes over as a pattern. Touch
 * events fill two matching structures, the ordered pattern list and the selected grid, and addCell
 * also inserts any point jumped over between two picks. When the finger lifts, the listener gets a
 * copy of the pattern. The owner can then recolor it as an error with setPattern and clear it
 * later with postClearPatternRunnable. onDraw renders the connecting lines, a line to the finger
 * while drawing, then rings with filled dots for selected points.
 */
package com.quadalor.app.widget.lockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：手指依次连过的点组成图案，抬起时回调
 */
public class LockPatternView extends View {

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3F8CFF;
    private static final int COLOR_ERROR = 0xFFF25A5A;

    /**
     * 九宫格中的一个点，同一位置始终是同一个对象
     */
    public static class Cell {
        /**
         * There is one shared instance per position, so cells can be compared by identity and
         * reused across patterns.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            // Rows or columns outside 0..2 throw ArrayIndexOutOfBoundsException.
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * 从0到8的序号
         */
        public int getIndex() {
            // Indexes are row-major, e.g. row 1, column 2 gives 5.
            return row * 3 + column;
        }
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }

    /**
     * Holds the picked cells in order. The selected grid mirrors it, so repeat checks need no list
     * search.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[3][3];
    /**
     * Chooses the color of lines and selected points. clearPattern resets it to DEFAULT.
     */
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener onPatternListener;
    /**
     * True between down and up. While it is set, onDraw extends a line from the last point to the
     * finger.
     */
    private boolean inProgress;
    private float touchX;
    private float touchY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /**
     * 用给定的显示方式（正常或错误颜色）显示当前图案
     */
    public void setPattern(DisplayMode mode) {
        // Only the color changes; the cells stay as drawn until they are cleared.
        displayMode = mode;
        invalidate();
    }

    public void postClearPatternRunnable(long delay) {
        // Lets the owner show a result, such as an error, for a while before the grid empties. A
        // new touch also clears the grid.
        postDelayed(clearPatternRunnable, delay);
    }

    public void removePostClearPatternRunnable() {
        // Cancels a clear scheduled with postClearPatternRunnable. Nothing happens if none is
        // pending.
        removeCallbacks(clearPatternRunnable);
    }

    private void clearPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                selected[i][j] = false;
            }
        }
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square using the shorter side. If that side is 0, e.g. 600 wide and 0 high, the
        // longer side is used instead, giving 600 by 600.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        // Width alone sets the grid, relying on the view being square. A width of 300 gives cells
        // of 100 with centers at 50, 150 and 250.
        return getWidth() / 3f;
    }

    private float centerX(int column) {
        return cellSize() * column + cellSize() / 2;
    }

    private float centerY(int row) {
        return cellSize() * row + cellSize() / 2;
    }

    /**
     * 触点落在某点半径内时返回该点
     */
    private Cell hitCell(float x, float y) {
        // The hit radius is a third of a cell, larger than the drawn ring of a quarter cell, e.g.
        // about 33 versus 25 pixels at 100-pixel cells.
        float radius = cellSize() / 3;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                // Distances are compared squared, which avoids a square root. The first matching
                // cell in row order is returned, and touches between points give null.
                if (dx * dx + dy * dy <= radius * radius) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            // 跨过中间点时把中间点也连上
            Cell last = pattern.get(pattern.size() - 1);
            // On a 3x3 grid, two even differences mean a straight jump of two along a row, column
            // or diagonal. For example, (0,0) to (2,2) passes (1,1) and (0,0) to (0,2) passes
            // (0,1), while (0,0) to (2,1) has an odd dColumn, so nothing is added.
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                int middleRow = last.row + dRow / 2;
                int middleColumn = last.column + dColumn / 2;
                // A middle point that is already picked is not repeated, so the line simply
                // crosses it.
                if (!selected[middleRow][middleColumn]) {
                    selected[middleRow][middleColumn] = true;
                    pattern.add(Cell.of(middleRow, middleColumn));
                }
            }
        }
        selected[cell.row][cell.column] = true;
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view ignores touches and does not consume them.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        // The hit test runs for every action, but only down and move use the result.
        Cell cell = hitCell(touchX, touchY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture always starts from an empty grid in the default color, even if the
                // previous result is still shown.
                clearPattern();
                inProgress = true;
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                if (cell != null) {
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Already picked points are skipped, so each point appears at most once in the
                // pattern.
                if (cell != null && !selected[cell.row][cell.column]) {
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                inProgress = false;
                // A gesture that touched no point reports nothing. A copy is passed, so clearing
                // the pattern later does not change the listener's list.
                if (!pattern.isEmpty() && onPatternListener != null) {
                    onPatternListener.onPatternComplete(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without notifying the listener.
                inProgress = false;
                clearPattern();
                break;
        }
        // Redraws on every event, so the trailing line follows the finger.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellSize = cellSize();
        // ERROR recolors both the lines and the selected points.
        int activeColor = displayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_SELECTED;

        paint.setStyle(Paint.Style.STROKE);
        // The stroke is a thirtieth of a cell, about 3.3 pixels at 100-pixel cells.
        paint.setStrokeWidth(cellSize / 30);
        paint.setColor(activeColor);
        // Lines are drawn before the circles, so the rings and dots sit on top of them.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
        }
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                paint.setColor(selected[i][j] ? activeColor : COLOR_NORMAL);
                paint.setStyle(Paint.Style.STROKE);
                // The ring radius is a quarter cell and the selected dot a twelfth, i.e. 25 and
                // about 8.3 pixels at 100-pixel cells.
                canvas.drawCircle(centerX(j), centerY(i), cellSize / 4, paint);
                if (selected[i][j]) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(j), centerY(i), cellSize / 12, paint);
                }
            }
        }
    }
}
