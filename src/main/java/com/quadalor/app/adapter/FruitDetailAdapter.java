/*
 * Lists fruit-balance entries; each row shows the entry's type text, its day and a signed amount.
 * Data and the Context used for inflating come from setters. setContext must run before the first
 * getView, because inflation uses mContext. The income field picks the sign and color of the
 * amount.
 */
package com.quadalor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.FruitBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FruitDetailAdapter extends BaseAdapter {
    private ArrayList<FruitBean.FruitDetailListBean> mListBeen;
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public ArrayList<FruitBean.FruitDetailListBean> getListBeen() {
        return mListBeen;
    }

    public void setListBeen(ArrayList<FruitBean.FruitDetailListBean> listBeen) {
        mListBeen = listBeen;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not reached before setListBeen.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Logs each bind with its position and the current time in ms, which shows in logcat how
        // rows are reused.
        Log.d("MyAdapter", "Position:" + position + "---" + String.valueOf(System.currentTimeMillis()));
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params declared on the layout's root are not applied
            // to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.woguo_detail_item, null);
            holder = new ViewHolder();
            holder.mDeatailTitle = convertView.findViewById(R.id.woguo_detail_title);
            holder.mDetailTime = convertView.findViewById(R.id.woguo_detail_time);
            holder.mDetailNumber = convertView.findViewById(R.id.woguo_detail_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FruitBean.FruitDetailListBean bean = mListBeen.get(position);
        // createTime is parsed as milliseconds directly, with no multiply by 1000.
        holder.mDetailTime.setText(getDateTimeFromMillisecond(Long.parseLong(bean.getCreateTime())));
        int income = bean.getIncome();
        // Example with an increase of 5: income 0 shows "+5" in the first color and income 1 shows
        // "-5" in the second. Any other value leaves the text and color from the row's previous
        // binding.
        switch (income) {
            case 0:
                holder.mDetailNumber.setText("+" + bean.getCyanFruitIncrease());
                holder.mDetailNumber.setTextColor(Color.parseColor("#5bb0ec"));
                break;
            case 1:
                holder.mDetailNumber.setText("-" + bean.getCyanFruitIncrease());
                holder.mDetailNumber.setTextColor(Color.parseColor("#999999"));
                break;
        }

        holder.mDeatailTitle.setText(bean.getTypeStr());
        return convertView;
    }

    class ViewHolder {
        TextView mDeatailTitle, mDetailTime, mDetailNumber;
    }

    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
