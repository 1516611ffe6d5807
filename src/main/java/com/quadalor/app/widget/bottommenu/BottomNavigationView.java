/*
 * Builds a navigation bar from tab views parsed out of an XML resource, keeps the clicked tab
 * marked as selected and reports each selection to a listener. Both constructors run init, which
 * creates the tabs, numbers them by index and routes their clicks into setCurrentItem(View). That
 * method first updates the selection state by item id and then notifies the listener. A ViewPager
 * can feed page changes into the same path by position, and data binding can supply the listener.
 */
package com.quadalor.app.widget.bottommenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quadalor.app.R;

import java.util.List;

public class BottomNavigationView extends LinearLayout {

    private ViewPager viewPager;

    public BottomNavigationView(Context context) {
        super(context);
        init(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private OnNavigationItemSelectedListener navigationItemSelectedListener;

    private void init(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so no value is found and the default
        // tab resource below is used.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectableView);
        // first attribute of SelectableView: the xml resource describing the tabs
        final int tabXmlRes = typedArray.getResourceId(0, R.xml.bottombar_tabs);
        // The typed array is recycled only after its single value has been read; reading it
        // afterwards would be invalid.
        typedArray.recycle();

        final List<BottomNavigationItemView> items = new TabParser(context, tabXmlRes).parseTabs();
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationItemView item = items.get(i);
            item.prepareLayout();
            // The position equals the child index because tabs are added in this same order, which
            // setCurrentItem(int) relies on.
            item.setPosition(i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(v);
                }
            });
            // The first tab starts selected without notifying anyone; no listener can be set yet
            // during construction.
            if (i == 0) {
                item.setViewSelected(true);
            }
            addView(item);
        }
    }

    private void itemSelect(View itemView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomNavigationItemView) {
                BottomNavigationItemView item = (BottomNavigationItemView) child;
                // Items are matched by item id, not by view identity, so two tabs sharing an id
                // would both end up selected.
                if (item.getItemId() != ((BottomNavigationItemView) itemView).getItemId()) {
                    item.setViewSelected(false);
                } else {
                    item.setViewSelected(true);
                }
            }
        }
    }

    public void setCurrentItem(int position) {
        // The position is a child index, so with three tabs, position 2 selects the third one
        // added in init.
        setCurrentItem(getChildAt(position));
    }

    public void setCurrentItem(View itemView) {
        itemSelect(itemView);
        // The listener fires even when the tab was already selected, and also for selections that
        // come from the pager.
        if (navigationItemSelectedListener != null) {
            navigationItemSelectedListener.onNavigationItemSelected((BottomNavigationItemView) itemView);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener navigationItemSelectedListener) {
        this.navigationItemSelectedListener = navigationItemSelectedListener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Only pager-to-bar sync is wired here; a tab click does not move the pager unless the
        // listener does so.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(@NonNull BottomNavigationItemView itemView);
    }

    /**
     * Lets layouts bind the itemSelectedListener attribute straight to the selection listener.
     */
    @BindingAdapter(value = "itemSelectedListener")
    public static void setItemSelectedListener(BottomNavigationView bottomNavigationView, OnNavigationItemSelectedListener listener) {
        bottomNavigationView.setNavigationItemSelectedListener(listener);
    }
}
