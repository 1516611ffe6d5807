/*
 * A RelativeLayout row that builds two TextViews in code: one vertically centred at the left, the
 * other at the right edge, each inset by the _15dp dimension. Text, colour and size for both come
 * from the view's styled XML attributes at construction. Afterwards the three static data binding
 * adapters can replace the right text colour, the right text or the left text. All three
 * constructors lead into init, so the children exist whichever constructor is used.
 */
package com.quadalor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadalor.app.R;

/**
 * 单条右键自定义组件
 */

public class CustomLeftTextRightTextView extends RelativeLayout {
    private TextView rightTextView;
    private TextView leftTextView;

    public CustomLeftTextRightTextView(Context context) {
        this(context, null);
    }

    public CustomLeftTextRightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLeftTextRightTextView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are resolved through the theme with defStyle as the default style attribute,
        // then read by raw index, so indices 0 to 5 must match the order of the
        // CustomLeftTextRightTextView styleable entries.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CustomLeftTextRightTextView, defStyle, 0);

        // Missing colours fall back to black and missing sizes to 30 pixels; missing text comes
        // back null, which leaves that TextView empty.
        int  leftViewTextColor=typedArray.getColor(1, Color.BLACK);
        float leftViewTextSize=typedArray.getDimension(0, 30);
        String leftViewText=typedArray.getString(2);

        float rightViewTextSize=typedArray.getDimension(3, 30);
        int  rightViewTextColor=typedArray.getColor(4, Color.BLACK);
        String rightViewText=typedArray.getString(5);

        leftTextView = new TextView(context);
        LayoutParams leftTex= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftTex.addRule(CENTER_VERTICAL);
        leftTex.leftMargin=context.getResources().getDimensionPixelSize(R.dimen._15dp);
        leftTextView.setLayoutParams(leftTex);
        // Setting the size on the paint applies the pixel value as it is, with no sp or dp
        // conversion by the TextView.
        leftTextView.getPaint().setTextSize(leftViewTextSize);
        leftTextView.setTextColor(leftViewTextColor);
        leftTextView.setText(leftViewText);

        rightTextView = new TextView(context);
        LayoutParams rightTex= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTex.addRule(CENTER_VERTICAL);
        rightTex.addRule(ALIGN_PARENT_RIGHT);
        rightTex.rightMargin=context.getResources().getDimensionPixelSize(R.dimen._15dp);
        rightTextView.setLayoutParams(rightTex);
        rightTextView.getPaint().setTextSize(rightViewTextSize);
        rightTextView.setTextColor(rightViewTextColor);
        rightTextView.setText(rightViewText);

        // The left view is added first, so if long texts overlap, the right view draws on top.
        addView(leftTextView);
        addView(rightTextView);
    }

    /**
     * Data binding calls these static adapters when a rightTextColor, rightTextContent or
     * leftTextContent binding expression changes; they can reach the private children because they
     * are declared in this class.
     */
    @BindingAdapter(value = "rightTextColor")
    public static void setTextColor(CustomLeftTextRightTextView view, int color) {
        view.rightTextView.setTextColor(color);
        view.invalidate();
    }

    @BindingAdapter(value = "rightTextContent")
    public static void setTextContent(CustomLeftTextRightTextView view, String text) {
        view.rightTextView.setText(text);
        view.invalidate();
    }

    @BindingAdapter(value = "leftTextContent")
    public static void setleftContent(CustomLeftTextRightTextView view, String text) {
        view.leftTextView.setText(text);
        view.invalidate();
    }

}
