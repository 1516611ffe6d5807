/*
 * Shows used coupons as read-only rows with name, threshold label, amount and validity dates, all
 * read from the GiftBean list given to setGiftBeen. Rows are recycled through a ViewHolder kept in
 * each view's tag. getDateTimeFromMillisecond turns the second-based time fields into yyyy-MM-dd
 * text.
 */
package com.quadalor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.GiftBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CouponUsedAdapter extends BaseAdapter {
    private ArrayList<GiftBean> mGiftBeen;

    public void setGiftBeen(ArrayList<GiftBean> giftBeen) {
        mGiftBeen = giftBeen;
    }

    public ArrayList<GiftBean> getGiftBeen() {
        return mGiftBeen;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so getItem and getView are not reached until setGiftBeen
        // supplies one.
        return mGiftBeen == null ? 0 : mGiftBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mGiftBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The view lookups run only for a newly inflated row; a recycled row hands back its holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_coupon, parent, false);
            holder.mDisCountName = convertView.findViewById(R.id.awardName);
            holder.mDisCountStarTime = convertView.findViewById(R.id.effectiveDate);
            holder.mDisCountEndTime = convertView.findViewById(R.id.endTime);
            holder.mDisCountMoney = convertView.findViewById(R.id.awardMoney);
            holder.mDisCountLimitMoney = convertView.findViewById(R.id.limitMoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mDisCountName.setText(mGiftBeen.get(position).getName());
        holder.mDisCountLimitMoney.setText("满" + mGiftBeen.get(position).getLowAccount() + "元可用(" + mGiftBeen.get(position).getMinLimit() + "天及以上项目)");
        holder.mDisCountMoney.setText(mGiftBeen.get(position).getMoney() + "元");
        // Seconds parsed as an int are widened to long before the multiply by 1000, so "1000"
        // gives 1000000 ms. An unparsable string throws NumberFormatException.
        holder.mDisCountEndTime.setText("有效期至" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getEndTime()) * 1000L)));
        holder.mDisCountStarTime.setText("生效日期" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getGetTime()) * 1000L)));
        return convertView;
    }

    class ViewHolder {
        TextView mDisCountName;
        TextView mDisCountStarTime;
        TextView mDisCountEndTime;
        TextView mDisCountMoney;
        TextView mDisCountLimitMoney;
        TextView mDisCountUse;
    }


    /**
     * SimpleDateFormat uses the device's default time zone, so the same instant can show a
     * different day on another device.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
