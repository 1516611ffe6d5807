/*
 * Base for wheel adapters that show one line of text per position. Subclasses supply only the
 * count and getItemText, and this class turns each item into a centered single-line TextView,
 * reusing the recycled view whenever it is a TextView. The text size is read only when a new view
 * is built. Data-change observers are ignored because the data is fixed at construction.
 */
package com.quadalor.app.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mimerel.adapters.WheelViewAdapter;

/**
 * 每项显示一行文字的滚轮适配器
 */
public abstract class WheelTextAdapter implements WheelViewAdapter {

    private final Context context;
    /**
     * Size is in sp. A change through setTextSize affects only TextViews created afterwards, not
     * recycled ones already on screen.
     */
    private int textSize = 18;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A recycled TextView keeps its old styling and only gets new text, so all styling must
        // live in createTextView.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        // Placeholder rows use the same styled view with empty text, so they match real rows in
        // style and padding.
        textView.setText("");
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(0xFF333333);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        // 8dp is converted to pixels for the current screen, e.g. 16px at a density of 2, and used
        // as top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    /**
     * 数据在创建适配器时给定，不会改变，无需通知
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
