/*
 * Binds a list of activity entries to list rows. Each row shows the entry's name, its description,
 * a begin–end date range, a coloured status label and a remote image loaded with Picasso. Callers
 * supply the context and the list through the setters before the list is shown. getCount treats a
 * null list as empty. The static formatData helper turns the entries' second-based timestamps into
 * date text.
 */
package com.quadalor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.quadalor.app.bean.bannerResult;
import app.quadalor.com.common.utils.show.LogUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivityFragmentAdapter extends BaseAdapter {
    /**
     * Used only as the Picasso context when loading row images; row inflation uses the parent's
     * context instead.
     */
    private Context mContext;
    private ArrayList<bannerResult.ResultBean> mResultBeen;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public ArrayList<bannerResult.ResultBean> getResultBeen() {
        return mResultBeen;
    }

    public void setResultBeen(ArrayList<bannerResult.ResultBean> resultBeen) {
        mResultBeen = resultBeen;
    }

    /**
     * Holds the row's child views and is stored in the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    class ViewHolder {
        TextView mTile;
        TextView mSubTitle;
        TextView mTime;
        ImageView mImageView;
        TextView actStatus;
    }

    @Override
    public int getCount() {
        return mResultBeen == null ? 0 : mResultBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mResultBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null root ignores the layout's own root layout params; the list
            // supplies default ones when it adds the row.
            convertView = View.inflate(parent.getContext(), R.layout.activity_item_layout, null);
            holder.mTile = convertView.findViewById(R.id.activity_title);
            holder.mSubTitle = convertView.findViewById(R.id.activity_subtitle);
            holder.mTime = convertView.findViewById(R.id.time);
            holder.mImageView = convertView.findViewById(R.id.imageView);
            holder.actStatus = convertView.findViewById(R.id.actStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry binds nothing.
        bannerResult.ResultBean resultBean = mResultBeen.get(position);
        if (resultBean != null) {
            String beginTime = resultBean.getBeginTime();
            // Begin and end times must be numeric strings of seconds; a null or non-numeric value
            // makes Long.parseLong throw NumberFormatException while the row is being bound.
            long time_begin = Long.parseLong(beginTime);
            String s_begin = formatData("yyyy/MM/dd", time_begin);
            String endTime = resultBean.getEndTime();
            long time_end = Long.parseLong(endTime);
            String s_end = formatData("yyyy/MM/dd", time_end);
            holder.mTime.setText(s_begin + " - " + s_end);
            holder.mTile.setText(resultBean.getName());
            holder.mSubTitle.setText(resultBean.getDescription());
            int actStatus = resultBean.getActStatus();
            // Status 1 gets a blue label and statuses 0 and 2 get grey labels; any other value
            // sets no text or colour on this row.
            switch (actStatus) {
                case 0:
                    holder.actStatus.setTextColor(Color.parseColor("#999999"));
                    holder.actStatus.setText("未开始");
                    break;
                case 1:
                    holder.actStatus.setTextColor(Color.parseColor("#5bb0ec"));
                    holder.actStatus.setText("进行中");
                    break;
                case 2:
                    holder.actStatus.setTextColor(Color.parseColor("#999999"));
                    holder.actStatus.setText("已结束");
                    break;
            }
            // The image URL is a fixed host prefix followed by the entry's pic path, and the
            // placeholder drawable shows until the load finishes.
            Picasso.with(mContext).load("http://www.lender.example" + resultBean.getPic()).placeholder(R.drawable.placeholder).into(holder.mImageView);
            LogUtils.e("url", "http://www.lender.example" + resultBean.getPic());
            int status = resultBean.getStatus();
            switch (status) {
                case 0:
                    break;
            }
        }
        return convertView;
    }

    private static final ThreadLocal<DateFormat> df = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 根据时间戳获得指定格式的时间
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp yields an empty string, so a row whose begin time is 0 shows only " - "
        // followed by the end date.
        if (timeStamp == 0) {
            return "";
        }
        // Converts seconds to milliseconds for Date, for example 86400 becomes 86400000. The
        // result is formatted in the device's default time zone.
        timeStamp = timeStamp * 1000;
        String result = "";
        // A new SimpleDateFormat is built on each call because that class is not thread-safe and
        // this method is static.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp));
        return result;
    }
}
