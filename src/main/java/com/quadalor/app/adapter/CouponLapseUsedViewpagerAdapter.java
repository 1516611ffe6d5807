/*
 * Two-page variant of CouponViewpagerAdapter2 that only fixes the titles for the used and expired
 * tabs.
 */
package com.quadalor.app.adapter;

import android.support.v4.app.FragmentManager;

/**
 * 已使用、已过期两页的 ViewPager 适配器 (红包和加息券的失效页)
 */
public class CouponLapseUsedViewpagerAdapter extends CouponViewpagerAdapter2 {

    public CouponLapseUsedViewpagerAdapter(FragmentManager fm) {
        super(fm, "已使用", "已过期");
    }
}
