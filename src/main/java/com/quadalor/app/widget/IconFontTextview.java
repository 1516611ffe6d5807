/*
 * A TextView whose typeface is the icomoon.ttf font from the app's assets, so characters in its
 * text render as icon glyphs.
 */
package com.quadalor.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 用于显示图标字体的TextView
 */

public class IconFontTextview extends AppCompatTextView{
    public IconFontTextview(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFontTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext){
        // Every constructor calls this, so each instance loads the font file from assets afresh.
        Typeface iconfont=Typeface.createFromAsset(mContext.getAssets(), "icomoon.ttf");
        setTypeface(iconfont);
    }
}
