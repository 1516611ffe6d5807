/*
 * One tab of a bottom navigation bar, with an icon above a title. Its id, icon, title and colors
 * are filled in through the package-private setters, and then prepareLayout builds the child
 * views. After that, setViewSelected switches the selected state of the tab, icon and title and
 * picks the title color.
 */
package com.quadalor.app.widget.bottommenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航的一个tab：上面图标，下面标题；选中时图标和标题都处于selected状态，标题换成选中颜色
 */
public class BottomNavigationItemView extends LinearLayout {

    /**
     * Value of the tab's id attribute, or 0 when it is absent.
     */
    private int itemId;
    private int iconResId;
    private String title;
    private int activeColor;
    private int inActiveColor;
    /**
     * Index of the tab within the bar. The owner sets it; this class never does.
     */
    private int position;

    private ImageView iconView;
    private TextView titleView;

    public BottomNavigationItemView(Context context) {
        super(context);
    }

    void setItemId(int itemId) {
        this.itemId = itemId;
    }

    void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    void setInActiveColor(int inActiveColor) {
        this.inActiveColor = inActiveColor;
    }

    public int getItemId() {
        return itemId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 按解析出的图标和标题建立子view，每个tab平分导航栏宽度
     */
    public void prepareLayout() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives each tab an equal share of a horizontal LinearLayout
        // parent.
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        iconView = new ImageView(getContext());
        // Resource id 0 means there was no icon attribute, so the ImageView stays empty.
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        }
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Every tab starts unselected, with the inactive title color.
        setViewSelected(false);
    }

    public void setViewSelected(boolean selected) {
        // Setting selected on the icon too lets a state-list drawable show its selected image.
        setSelected(selected);
        // If this is called before prepareLayout, only the tab's own state changes, and
        // prepareLayout then resets everything to unselected.
        if (iconView != null) {
            iconView.setSelected(selected);
        }
        if (titleView != null) {
            titleView.setSelected(selected);
            titleView.setTextColor(selected ? activeColor : inActiveColor);
        }
    }
}
