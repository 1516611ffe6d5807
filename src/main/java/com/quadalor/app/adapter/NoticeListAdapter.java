/*
 * Feeds platform notice rows to a list. Each row shows a date, a subtitle, a title cut to seven
 * characters and a thumbnail loaded by Picasso. Tapping a row opens NewsDetailActivity with the
 * notice id. setNoticeBeen supplies the list and getCount treats null as empty. formatData turns a
 * notice's seconds timestamp into text, and getView reuses the ViewHolder kept in the row's tag.
 */
package com.quadalor.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.quadalor.app.activity.NewsDetailActivity;
import com.quadalor.app.bean.NoticeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *  首页平台公告列表填充适配器
 */
public class NoticeListAdapter extends BaseAdapter {
    private ArrayList<NoticeBean> mNoticeBeen;

    public ArrayList<NoticeBean> getNoticeBeen() {
        return mNoticeBeen;
    }

    public void setNoticeBeen(ArrayList<NoticeBean> noticeBeen) {
        mNoticeBeen = noticeBeen;
    }

    /**
     *  传十位时间戳
     *  Timestamp
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String res;   //声明日期
        // A zero timestamp returns an empty string before any formatting. Otherwise the seconds
        // are scaled by 1000, e.g. 1500000000 becomes 1500000000000 ms, and formatted with the
        // given pattern in the device's default time zone. An invalid pattern makes
        // SimpleDateFormat throw IllegalArgumentException.
        if (timeStamp == 0) {
            return "";
        }
        //格式化对象
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        // 将时间戳转化为毫秒
        res = format.format(new Date(timeStamp * 1000L));
        return res;
    }

    @Override
    public int getCount() {
        return mNoticeBeen==null?0:mNoticeBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mNoticeBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView ==null){
            convertView = View.inflate(parent.getContext(),
                    R.layout.main_news_list_item,null);
            holder = new ViewHolder();
            holder.mNoticeListTime = (TextView) convertView.findViewById
                    (R.id.news_time);
            holder.mNoticeListTitle = (TextView) convertView.findViewById
                    (R.id.news_title);
            holder.mNoticeKey = (TextView) convertView.findViewById
                    (R.id.news_keyword);
            holder.mIcon = (ImageView)convertView.findViewById(R.id
                    .newsIcon);  //缩略图
            convertView.setTag(holder);
        }else{
            holder  = (ViewHolder) convertView.getTag();
        }
        final NoticeBean noticeBean = mNoticeBeen.get(position);

        //对时间处理
        String  createTime = noticeBean.getCreateTime();
        // A null or non-numeric createTime makes parseLong throw; "0" leads to a blank date
        // through formatData.
        long timeStamp = Long.parseLong(createTime);
        String data = formatData("yyyy/MM/dd", timeStamp);

        holder.mNoticeListTime.setText(data);
        //给keyword正文赋值
        holder.mNoticeKey.setText(noticeBean.getTitleSub());
        //标题限制字数
        String title = noticeBean.getTitle();
        // The test is >= 7, so a 10-character title "ABCDEFGHIJ" becomes "ABCDEFG…", a title of
        // exactly 7 characters also gets "…" appended, and a 6-character title is shown unchanged.
        // A null title throws.
        if (title.length() >=7){
            String substring    = title.substring(0, 7);
            holder.mNoticeListTitle.setText(substring+"…");
        }else{
            holder.mNoticeListTitle.setText(title);
        }
        // The image URL is a fixed host prefix joined with the notice's picture path. The
        // placeholder is shown while loading, and into() on a recycled ImageView replaces the
        // row's earlier request.
        Picasso.with(parent.getContext()).load("http://www.platform.example"+
                noticeBean.getTitlePic())
                .placeholder(R.drawable.news_placeholder).into(holder.mIcon);

        /**
         * 公告列表点击事件
         */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind, so a recycled row opens the notice it
                // currently shows; noticeBean is final so that this listener can capture it.
                Intent intent = new Intent(parent.getContext(), NewsDetailActivity.class);
                //把公告列表的id传递出去
                intent.putExtra("id",noticeBean.getId());
                // Started from the list parent's context, with an empty Bundle as the launch
                // options.
                ContextCompat.startActivity(parent.getContext(),intent, Bundle.EMPTY);
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView mNoticeListTime;
        TextView mNoticeKey,mNoticeListTitle;
        ImageView mIcon;
    }
}
