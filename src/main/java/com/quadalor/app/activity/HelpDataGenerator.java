/*
 * Supplies the four tabs of a help screen as parallel arrays of titles and icons plus one
 * HelpFragment per index 0 to 3, so index i in each belongs to the same tab.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.fragment.HelpFragment;

public class HelpDataGenerator {
    public static final String[] mTabTitle = new String[]{"账号相关", "充值服务", "兑奖提现", "新手引导"};

    public static final int[] mIcon = new int[]{R.drawable.aboutaccount,R.drawable.recharge_icon,R.drawable.duikjiang_icon,R.drawable.newguid_icon};

    public static Fragment[] getFragments() {
        // Builds new fragments on each call, with fragment i matching title and icon i.
        Fragment [] fragments = new Fragment[]{
                HelpFragment.newInstance(0),
                HelpFragment.newInstance(1),
                HelpFragment.newInstance(2),
                HelpFragment.newInstance(3)};

        return fragments;
    }

    /**
     * 自定义翻页标题视图
     */
    public static View getTabView(Context context, int position) {
        // Inflated with a null parent, so the layout root's own layout params are not applied; a
        // position outside 0 to 3 makes the array lookups throw.
        View v = LayoutInflater.from(context).inflate(R.layout.help_tab_content, null);
        ImageView img = (ImageView) v.findViewById(R.id.tab_content_image);
        img.setImageResource(mIcon[position]);
        TextView textView = (TextView) v.findViewById(R.id.tab_content_text);
        textView.setText(mTabTitle[position]);
        return v;
    }
}
