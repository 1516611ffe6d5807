/*
 * Two-page subclass of CouponViewpagerAdapter2 that only fixes its two tab titles.
 */
package com.quadalor.app.adapter;

import android.support.v4.app.FragmentManager;

/**
 * 我的资产页的 ViewPager 适配器：投资中、已还款两页
 */
public class MyInvestFragAdapter extends CouponViewpagerAdapter2 {

    public MyInvestFragAdapter(FragmentManager fm) {
        super(fm, "投资中", "已还款");
    }
}
