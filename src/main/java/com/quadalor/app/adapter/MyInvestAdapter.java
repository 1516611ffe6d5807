/*
 * Two-page subclass of CouponViewpagerAdapter2 that only fixes its two tab titles.
 */
package com.quadalor.app.adapter;

import android.support.v4.app.FragmentManager;

/**
 * 我的投资页的 ViewPager 适配器：回款中、已回款两页
 */
public class MyInvestAdapter extends CouponViewpagerAdapter2 {

    public MyInvestAdapter(FragmentManager fm) {
        super(fm, "回款中", "已回款");
    }
}
