/*
 * Lists usable rate-increase coupons with a checkbox on each row, and each click leaves at most
 * one coupon checked. The checked state lives in each AddRateBean, not in the views. A checkbox
 * click runs singleElection over the whole list and then notifyDataSetChanged, so getView sets
 * every visible box again from the beans. getCheckId returns the id of the selected coupon, or an
 * empty string when none is checked.
 */
package com.quadalor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.AddRateBean;
import com.quadalor.app.fragment.ToUseRateCouponFragmet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RateCouponToUseAdapter extends BaseAdapter {
    private ArrayList<AddRateBean> mGiftBeen;
    private String mMoney;

    public ToUseRateCouponFragmet getToUseRateCouponFragmet() {
        return mToUseRateCouponFragmet;
    }

    public void setToUseRateCouponFragmet(ToUseRateCouponFragmet toUseRateCouponFragmet) {
        mToUseRateCouponFragmet = toUseRateCouponFragmet;
    }

    private ToUseRateCouponFragmet mToUseRateCouponFragmet;

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_touse_rate_coupon, parent, false);
            viewHolder.mDisCountName = (TextView) convertView.findViewById(R.id.awardName);
            viewHolder.mDisCountStarTime = (TextView) convertView.findViewById(R.id.effectiveDate);
            viewHolder.mDisCountEndTime = (TextView) convertView.findViewById(R.id.endTime);
            viewHolder.mAddRate = (TextView) convertView.findViewById(R.id.add_rate_tv);
            viewHolder.mDisCountLimitMoney = (TextView) convertView.findViewById(R.id.limitMoney);
            viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.rate_checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mDisCountName.setText(mGiftBeen.get(position).getIncreaseName());
        // Despite the field name, this view holds the usage condition: lowAccount 100, minLimit 30
        // and maxLimit 90 give "满100元可用(30天--90天项目)".
        viewHolder.mDisCountStarTime.setText("满" + mGiftBeen.get(position).getLowAccount() + "元可用(" + mGiftBeen.get(position).getMinLimit() + "天--" + mGiftBeen.get(position).getMaxLimit() + "天项目)");
        // Parsed as an int of seconds and scaled in long arithmetic; a non-numeric value, or one
        // above 2147483647, throws NumberFormatException.
        viewHolder.mDisCountEndTime.setText("有效期至" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getEndTime()) * 1000L)));
        viewHolder.mAddRate.setText("+" + mGiftBeen.get(position).getApr() + "%");
        viewHolder.mDisCountLimitMoney.setText("生效日期" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getGetTime()) * 1000L)));

        // A new listener is set on every bind, so a recycled box always acts on its current
        // position. It is a click listener rather than a check-change listener, so the setChecked
        // call below does not trigger it.
        viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleElection(position);
                // The clicked box has already toggled itself. Without this refresh, the other
                // visible boxes would keep their old state; with it, every box, the clicked one
                // included, is set again from its bean.
                notifyDataSetChanged();
            }
        });
        // Runs for new and recycled rows alike, so a reused box never shows the previous item's
        // state.
        viewHolder.mCheckBox.setChecked(mGiftBeen.get(position).getCheckedStatus());
        return convertView;
    }


    //选中一个CheckBox其他的都不选中(单选)
    private void singleElection(int position) {
        //遍历集合所有选中状态
        for (int i = 0; i < mGiftBeen.size(); i++) {
            //是该项则切换其选中状态，否则设为false
            AddRateBean addRateBean = mGiftBeen.get(i);
            // Every item except the clicked one is cleared, and the clicked one flips. From
            // [true,false,false], clicking 0 gives all false and clicking 2 gives
            // [false,false,true].
            boolean flag = false;
            if (i == position) {
                flag = !addRateBean.getCheckedStatus();
            }
            addRateBean.setCheckedStatus(flag);
        }
    }


    class ViewHolder {
        TextView mDisCountName, mDisCountStarTime, mDisCountEndTime, mAddRate, mDisCountLimitMoney;
        CheckBox mCheckBox;
    }

    /**
     * Scans in list order and returns the first checked coupon's id. If several beans arrive
     * checked before any click, the earliest one wins, and when none is checked the result is "".
     */
    public String getCheckId() {
        for (int i = 0; i < mGiftBeen.size(); i++) {
            AddRateBean addRateBean = mGiftBeen.get(i);
            if (true == addRateBean.getCheckedStatus()) {
                //获取接口所使用的id
                String id = addRateBean.getId();
                return id;
            }
        }
        return "";
    }

    public static String getDateTimeFromMillisecond(Long millisecond) {
        // Formats in the device's default time zone with a fresh formatter on each call; a null
        // argument throws when unboxed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
