/*
 * Supplies rows to a scrolling notice view: getView builds one blank, single-line, styled text
 * view, and setItem fills a given view with the title of the notice at a position. A null list
 * counts as zero items, but getItem still needs a non-null list.
 */
package com.quadalor.app.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadalor.app.bean.NoticeBean;
import com.quadalor.app.widget.JDAdverView;

import java.util.List;

/**
 * 首页公告滚动栏的适配器，每条显示公告标题
 */
public class JDViewAdapter {

    private List<NoticeBean> mDatas;

    public JDViewAdapter(List<NoticeBean> datas) {
        this.mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public NoticeBean getItem(int position) {
        return mDatas.get(position);
    }

    public View getView(JDAdverView parent) {
        // A new view on each call; it stays empty until setItem fills it.
        TextView textView = new TextView(parent.getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Opaque grey, with alpha FF in the high byte.
        textView.setTextColor(0xFF626262);
        return textView;
    }

    public void setItem(View view, int position) {
        ((TextView) view).setText(getItem(position).getTitle());
    }
}
