// Stand-in for CornerLabelView (com.github.czy1121.view.CornerLabelView), which no registry serves: a
// triangle in the top-right corner with a text along its slope.
package com.github.czy1121.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CornerLabelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText1 = "";

    public CornerLabelView(Context context) {
        super(context);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerLabelView setText1(String text) {
        mText1 = text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h);
        mPath.close();
        // Colour and the top-right corner are fixed here; the library sets both from attributes
        // and setters.
        mPaint.setColor(0xFFFF5A00);
        canvas.drawPath(mPath, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(Math.min(w, h) / 4);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(45, w / 2, h / 2);
        canvas.drawText(mText1, w / 2, h / 2 - Math.min(w, h) / 6, mPaint);
        canvas.restore();
    }
}
