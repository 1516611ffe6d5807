/*
 * Quantity picker view that inflates a layout with add and reduce buttons around a number label.
 * The count lives only in the label's text, starting at 1 with a default ceiling of 10, and
 * getShopCount reads it back by parsing that text.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadalor.app.R;

public class ShopMenu extends FrameLayout implements View.OnClickListener {

    private TextView mNumber;

    private int maxNumber;

    public ShopMenu(@NonNull Context context) {
        this(context, null);
    }

    public ShopMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopMenu(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.shop_item, this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.reduce).setOnClickListener(this);
        mNumber = (TextView) findViewById(R.id.number);
        mNumber.setText("1");
        maxNumber = 10;
    }

    @Override
    public void onClick(View v) {
        // The count is parsed from the label on each click, so the text is the only stored state.
        Integer temp = Integer.valueOf(mNumber.getText().toString());
        if (v.getId() == R.id.add) {
            // Add stops at maxNumber: at 10 with the default ceiling, nothing changes.
            if (temp < maxNumber) {
                mNumber.setText(String.valueOf(temp + 1));
            }
        } else if (v.getId() == R.id.reduce) {
            // Reduce can go from 1 to 0 but never below 0.
            if (temp >= 1) {
                mNumber.setText(String.valueOf(temp - 1));
            }
        }
    }

    public int getShopCount() {
        return Integer.valueOf(mNumber.getText().toString());
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        // Changing the ceiling does not alter the count already shown.
        this.maxNumber = maxNumber;
    }
}
