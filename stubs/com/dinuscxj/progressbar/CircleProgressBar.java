// Stand-in for CircleProgressBar (com.dinuscxj.progressbar.CircleProgressBar), which no registry serves:
// a ring filled to the progress (0-100) with the progress text in the middle.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private int mProgressTextColor = Color.BLACK;
    /** 进度文字格式，%d 处填进度 */
    private String mProgressTextFormatPattern = "%d%%";

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressTextColor(int progressTextColor) {
        mProgressTextColor = progressTextColor;
        invalidate();
    }

    public void setProgressTextFormatPattern(String progressTextFormatPattern) {
        mProgressTextFormatPattern = progressTextFormatPattern;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        mRect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mRect.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xFFFF7F00);
        // Progress is measured against a fixed 100 here, e.g. 25 sweeps 90 degrees clockwise from
        // the top; the library divides by its settable max and reads colours from attributes.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mProgressTextColor);
        mPaint.setTextSize(size / 5);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(mProgressTextFormatPattern, mProgress), getWidth() / 2f,
                (getHeight() - mPaint.ascent() - mPaint.descent()) / 2, mPaint);
    }
}
