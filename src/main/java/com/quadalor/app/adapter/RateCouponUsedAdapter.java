/*
 * Binds a read-only list of rate-increase coupons, using the same row text as the selectable
 * coupon list but with no checkbox and no click handling. Each row's text is rebuilt from its
 * AddRateBean on every bind, and inflated rows are reused through a ViewHolder stored as the row's
 * tag. setGiftBeen must be called before the adapter is attached, since getCount and getView read
 * the list directly.
 */
package com.quadalor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.AddRateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RateCouponUsedAdapter extends BaseAdapter {
    private ArrayList<AddRateBean> mGiftBeen;

    public void setGiftBeen(ArrayList<AddRateBean> giftBeen) {
        mGiftBeen = giftBeen;
    }

    public ArrayList<AddRateBean> getGiftBeen() {
        return mGiftBeen;
    }

    @Override
    public int getCount() {
        // The row count follows the list size exactly, so an empty list shows no rows.
        return mGiftBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mGiftBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted into or removed
        // from the list.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookups happen only when no recycled row is offered; otherwise the
        // cached holder is taken from the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_rate_coupon,parent,false);
            viewHolder.mDisCountName  = (TextView) convertView.findViewById(R.id.awardName);
            viewHolder.mDisCountStarTime = (TextView) convertView.findViewById(R.id.effectiveDate);
            viewHolder.mDisCountEndTime = (TextView) convertView.findViewById(R.id.endTime);
            viewHolder.mAddRate = (TextView) convertView.findViewById(R.id.add_rate_tv);
            viewHolder.mDisCountLimitMoney = (TextView) convertView.findViewById(R.id.limitMoney);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mDisCountName.setText(mGiftBeen.get(position).getIncreaseName());
        viewHolder.mDisCountStarTime.setText("满"+mGiftBeen.get(position).getLowAccount()+"元可用("+mGiftBeen.get(position).getMinLimit()+"天及以上项目)");
        // endTime and getTime are seconds as int-sized decimal strings; a non-numeric value makes
        // parseInt throw NumberFormatException, and the multiply by 1000L is done in long so the
        // millisecond value cannot overflow.
        viewHolder.mDisCountEndTime.setText("有效期至"+getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getEndTime()) * 1000L)));
        viewHolder.mAddRate.setText("+"+mGiftBeen.get(position).getApr()+"%");
        viewHolder.mDisCountLimitMoney.setText("生效日期"+getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getGetTime()) * 1000L)));

        return convertView;
    }

    /**
     * Caches the five text views of one inflated row so rebinding needs no further lookups.
     */
    class  ViewHolder{
        TextView mDisCountName;
        TextView mDisCountStarTime;
        TextView mDisCountEndTime;
        TextView mDisCountLimitMoney;
        TextView mAddRate;
    }
    /**
     * Formats as year-month-day in the default time zone with a fresh formatter on each call,
     * matching the selectable coupon list's date text.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
