package com.quadalor.app.util;

import android.databinding.BindingAdapter;
import android.widget.TextView;

/**
 * 布局里给文字设置字形的绑定方法
 */
public class ViewHelper {

    /**
     * @param style Typeface的字形：0 常规，1 粗体，2 斜体，3 粗斜体
     */
    @BindingAdapter("textStyle")
    public static void applyStyle(TextView textView, int style) {
        // Keeps the current font family and changes only its style.
        textView.setTypeface(textView.getTypeface(), style);
    }
}
