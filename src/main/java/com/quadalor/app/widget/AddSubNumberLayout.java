/*
 * A LinearLayout that, when created with attributes, inflates the add_and_subtract layout into
 * itself and keeps references to its add button, subtract button and number text. No click
 * handling or counting is wired up here.
 */
package com.quadalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;

/**
 * 加减号自定义组件
 */

public class AddSubNumberLayout extends LinearLayout {

    private Button btnAdd;
    private Button btnSub;
    private TextView tvNum;

    /**
     * This constructor does not inflate the layout, so the buttons and
     * number text stay null.
     */
    public AddSubNumberLayout(Context context) {
        super(context);
    }

    public AddSubNumberLayout(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSubNumberLayout(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToRoot true makes the inflated children direct children of this
        // layout, and the returned view is this layout itself, so the lookups below search it.
        View v = LayoutInflater.from(context).inflate(R.layout.add_and_subtract, this, true);

        btnAdd = (Button) v.findViewById(R.id.view_btn_add);
        btnSub = (Button) v.findViewById(R.id.view_btn_sub);
        tvNum=(TextView)v.findViewById(R.id.view_tv_num) ;


    }
}
