/*
 * Fragment pager adapter whose page count follows a fragment list and whose tab titles come from a
 * string array chosen per subclass. Subclasses pass their own titles through the protected
 * constructor, and the fragments arrive later through setFragments.
 */
package com.quadalor.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 选券页的 ViewPager 适配器：页面由 setFragments 给出，标题为红包、加息券；
 * 其他分页的旧页面以自己的标题继承它
 */
public class CouponViewpagerAdapter2 extends FragmentPagerAdapter {
    protected String[] mTitles;
    /**
     * Starts empty so getCount is 0 until setFragments; the given list is stored, not copied, so
     * later changes to it change the pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public CouponViewpagerAdapter2(FragmentManager fm) {
        this(fm, "红包", "加息券");
    }

    protected CouponViewpagerAdapter2(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // Nothing here notifies the pager; the new list is read on its next query.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and fragments are separate arrays; a position past the end of the titles throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
