// Stand-in for Banner 1.4.x (com.youth.banner.Transformer): the page animations the code names.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Tablet = TabletTransformer.class;

    /** 翻页时页面绕竖轴转动 */
    public static class TabletTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(-30f * Math.max(-1f, Math.min(1f, position)));
        }
    }
}
