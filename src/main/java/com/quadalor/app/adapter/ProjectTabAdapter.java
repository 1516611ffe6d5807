/*
 * Three default titles that setTitles can replace; the array needs at least as many entries as
 * there are fragments.
 */
package com.quadalor.app.adapter;

import android.support.v4.app.FragmentManager;

/**
 * 项目详情下方的翻页：页面和标题按位置对应；不设标题时用项目详情、相关协议、投资记录
 */
public class ProjectTabAdapter extends CouponViewpagerAdapter2 {

    public ProjectTabAdapter(FragmentManager fm) {
        super(fm, "项目详情", "相关协议", "投资记录");
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
    }
}
