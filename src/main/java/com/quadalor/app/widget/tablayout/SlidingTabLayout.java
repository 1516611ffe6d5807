/*
 * Keeps a TabLayout and a ViewPager in step: setViewPager rebuilds the tabs from the given titles,
 * links tab selection and page swipes to each other, then selects the tab of the pager's current
 * page. The data-binding adapter feeds it from layout attributes, finding the pager by id in the
 * activity that holds the tab bar, and does nothing while the titles are null.
 */
package com.quadalor.app.widget.tablayout;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import app.quadalor.com.common.utils.SysUtils;

/**
 * 与ViewPager联动的标签栏，标签标题由布局单独给出
 */
public class SlidingTabLayout extends TabLayout {

    /**
     * The pager whose listeners are attached; compared by reference, so a repeat call with the
     * same pager adds no second pair.
     */
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title), false);
        }
        // 同一个ViewPager只联动一次
        if (mViewPager != viewPager) {
            mViewPager = viewPager;
            addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
            viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        }
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }

    /**
     * @param viewPagerId 同一界面中ViewPager的id
     */
    @BindingAdapter(value = {"viewPagerId", "tabTitles"})
    public static void tabLayoutStart(SlidingTabLayout tabLayout, int viewPagerId, String[] titles) {
        if (titles != null) {
            ViewPager viewPager = (ViewPager) SysUtils.getActivityFromView(tabLayout).findViewById(viewPagerId);
            tabLayout.setViewPager(viewPager, titles);
        }
    }
}
