/*
 * Quantity stepper built from the shop_item layout. The add and reduce buttons change a count that
 * is kept as the text of the number view: it starts at 1, add never takes it above maxNumber (10
 * by default), and reduce can take it down to 0. The count is parsed back from that text on each
 * click and in getShopCount.
 */
package com.quadalor.app.widget.old;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadalor.app.R;

public class ShopMenu extends FrameLayout implements View.OnClickListener{

    private TextView mNumber;
    private int maxNumber;
    
    public ShopMenu(@NonNull Context context) {
        this(context,null);
    }

    public ShopMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ShopMenu(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.shop_item,this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.reduce).setOnClickListener(this);
        mNumber = (TextView) findViewById(R.id.number);
        mNumber.setText("1");
        maxNumber = 10;
    }

    @Override
    public void onClick(View v) {
        String shopCount = mNumber.getText().toString();
        Integer number = Integer.valueOf(shopCount);
        if (v.getId() == R.id.add){
            if (number < maxNumber){
                mNumber.setText(String.valueOf(number + 1));
            }
        } else if (v.getId() == R.id.reduce) {
            // Reduce is allowed from 1, so the lowest count is 0.
            if (number >= 1){
                mNumber.setText(String.valueOf(number - 1));
            }
        }
    }

    public int getShopCount() {
        String shopCount = mNumber.getText().toString();
        return Integer.valueOf(shopCount);
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        // The current count is not clamped, so a count above the new limit stays until reduce
        // brings it down.
        this.maxNumber = maxNumber;
    }
}
