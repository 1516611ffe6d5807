/*
 * Lists rate-increase coupons (AddRateBean) without any selection. getView inflates
 * item_lapse_rate_coupon against the parent once per recycled row and reuses the tagged
 * ViewHolder. It then rebinds five fields from the entry at that position: name, a minimum amount
 * and term condition, an expiry date, the added rate and an effective date.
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

public class RateCouponLapseAdapter extends BaseAdapter {
    private ArrayList<AddRateBean> mGiftBeen;

    public void setGiftBeen(ArrayList<AddRateBean> giftBeen) {
        mGiftBeen = giftBeen;
    }

    public ArrayList<AddRateBean> getGiftBeen() {
        return mGiftBeen;
    }

    @Override
    public int getCount() {
        // No null check, so setGiftBeen must be called before the list shows this adapter.
        return mGiftBeen.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated against the parent without attaching, so the row gets layout parameters
            // that fit the list while the list still adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lapse_rate_coupon, parent, false);
            viewHolder.mDisCountName = (TextView) convertView.findViewById(R.id.awardName);
            viewHolder.mDisCountStarTime = (TextView) convertView.findViewById(R.id.effectiveDate);
            viewHolder.mDisCountEndTime = (TextView) convertView.findViewById(R.id.endTime);
            viewHolder.mAddRate = (TextView) convertView.findViewById(R.id.add_rate_tv);
            viewHolder.mDisCountLimitMoney = (TextView) convertView.findViewById(R.id.limitMoney);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mDisCountName.setText(mGiftBeen.get(position).getIncreaseName());
        // Despite the field name, this view holds the usage condition: lowAccount 100 and minLimit
        // 30 give "满100元可用(30天及以上项目)".
        viewHolder.mDisCountStarTime.setText("满" + mGiftBeen.get(position).getLowAccount() + "元可用(" + mGiftBeen.get(position).getMinLimit() + "天及以上项目)");
        // The end time is parsed as an int of seconds, then multiplied by 1000L in long
        // arithmetic, e.g. "1500000000" becomes 1500000000000L. A non-numeric value, or one above
        // 2147483647, throws NumberFormatException.
        viewHolder.mDisCountEndTime.setText("有效期至" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getEndTime()) * 1000L)));
        viewHolder.mAddRate.setText("+" + mGiftBeen.get(position).getApr() + "%");
        // The effective date goes into the limitMoney view and is parsed the same way as the end
        // time.
        viewHolder.mDisCountLimitMoney.setText("生效日期" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getGetTime()) * 1000L)));
        return convertView;
    }

    public static String getDateTimeFromMillisecond(Long millisecond) {
        // Formats in the device's default time zone; a null argument throws when unboxed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    class ViewHolder {
        TextView mDisCountName, mDisCountStarTime, mDisCountEndTime, mAddRate, mDisCountLimitMoney;
    }
}
