// Stand-in for SuperTextView (com.allen.library.SuperTextView), which no registry serves: a row whose
// children come from the layout, with a text shown at its right end.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private final TextView mRightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        // XML attributes are not read; only setRightString sets text.
        super(context, attrs);
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightView, params);
    }

    public SuperTextView setRightString(String rightString) {
        mRightView.setText(rightString);
        return this;
    }
}
