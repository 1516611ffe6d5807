// Stand-in for LabelView (com.lid.lib.LabelImageView), which no registry serves: an ImageView with a label
// text drawn on a band in its top-left corner.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LabelImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mLabelText;

    public LabelImageView(Context context) {
        super(context);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(String labelText) {
        mLabelText = labelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLabelText == null || mLabelText.length() == 0) {
            return;
        }
        float band = Math.min(getWidth(), getHeight()) / 6f;
        canvas.save();
        canvas.rotate(-45, 0, 0);
        canvas.translate(0, band * 1.5f);
        // Band colour, size and corner are fixed here, where the library reads them from
        // attributes and setters.
        mPaint.setColor(0xFFE84E40);
        canvas.drawRect(-getWidth(), -band / 2, getWidth(), band / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(band * 0.6f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mLabelText, 0, -(mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        canvas.restore();
    }
}
