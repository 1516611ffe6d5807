/*
 * Binds a list of rate-increase coupons to list rows that each carry a checkbox, allowing at most
 * one coupon to be selected at a time. The checked state lives on each AddRateBean rather than in
 * the views, so recycled rows are redrawn from the data. A click flips the bean's flag through
 * singleElection and then refreshes the whole list, and getCheckId later reads the selected
 * coupon's id back out of the same list. setGiftBeen must be called before the adapter is
 * attached, because counting and binding read that list directly.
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
import com.quadalor.app.fragment.ToUseRateCouponFragmet3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RateCouponToUseAdapter3 extends BaseAdapter {
    /**
     * Backing list shared with the caller by reference, so the checked flags written by
     * singleElection are visible through getGiftBeen and to whoever passed the list in.
     */
    private ArrayList<AddRateBean> mGiftBeen;
    private ToUseRateCouponFragmet3 mToUseRateCouponFragmet;
    private String mMoney;

    public ToUseRateCouponFragmet3 getToUseRateCouponFragmet() {
        return mToUseRateCouponFragmet;
    }

    public void setToUseRateCouponFragmet(ToUseRateCouponFragmet3 toUseRateCouponFragmet) {
        mToUseRateCouponFragmet = toUseRateCouponFragmet;
    }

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


    /**
     * Reuses the holder stored as the row's tag when a recycled view is passed in, so the
     * findViewById lookups run once per inflated row rather than on every bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_touse_rate_coupon3,parent,false);
            viewHolder.mDisCountName  = (TextView) convertView.findViewById(R.id.awardName);
            viewHolder.mDisCountStarTime = (TextView) convertView.findViewById(R.id.effectiveDate);
            viewHolder.mDisCountEndTime = (TextView) convertView.findViewById(R.id.endTime);
            viewHolder.mAddRate = (TextView) convertView.findViewById(R.id.add_rate_tv);
            viewHolder.mDisCountLimitMoney = (TextView) convertView.findViewById(R.id.limitMoney);
            viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.rate_checkbox);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mDisCountName.setText(mGiftBeen.get(position).getIncreaseName());
        // The view held in mDisCountStarTime (id effectiveDate) gets the minimum amount and
        // minimum day count, while the issue date goes to the view held in mDisCountLimitMoney.
        viewHolder.mDisCountStarTime.setText("满"+mGiftBeen.get(position).getLowAccount()+"元可用("+mGiftBeen.get(position).getMinLimit()+"天及以上项目)");
        // endTime holds whole seconds as a decimal string that must fit in an int; the long
        // multiply turns it into milliseconds, e.g. "86400" becomes 86400000 and formats as
        // 1970-01-02 when the default zone is UTC.
        viewHolder.mDisCountEndTime.setText("有效期至"+getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getEndTime()) * 1000L)));
        viewHolder.mAddRate.setText("+"+mGiftBeen.get(position).getApr()+"%");
        viewHolder.mDisCountLimitMoney.setText("生效日期"+getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getGetTime()) * 1000L)));
        // The listener is replaced on every bind because rows are recycled; the final position it
        // captures always matches the bean this row is showing.
        viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleElection(position);
                // Redraws every row, so the checkboxes that singleElection cleared on other
                // coupons also show as unchecked.
                notifyDataSetChanged();
            }
        });
        // Applied after the listener is set; setChecked does not fire an OnClickListener, so
        // binding a row never changes the selection.
        viewHolder.mCheckBox.setChecked(mGiftBeen.get(position).getCheckedStatus());
        return convertView;
    }

    // Toggles the clicked coupon and unchecks all others.
    private void singleElection(int position) {
        for (int i=0;i<mGiftBeen.size();i++){

            // Clicking the coupon that is already checked clears it, leaving no coupon selected.
            mGiftBeen.get(i).setCheckedStatus(i == position ? !mGiftBeen.get(i).getCheckedStatus() : false);
        }

    }

    /**
     * Returns the id of the first checked coupon, or an empty string when nothing is selected;
     * because singleElection keeps at most one flag set, the first match is the only one.
     */
    public String getCheckId() {
        String s = "";
        for (int j=0;j<mGiftBeen.size();j++){

            if(true == mGiftBeen.get(j).getCheckedStatus()){
                return mGiftBeen.get(j).getId();
            }

        }
        return  s;
    }

    class  ViewHolder{
        TextView mDisCountName;
        TextView mDisCountStarTime;
        TextView mDisCountEndTime;
        TextView mDisCountLimitMoney;
        TextView mAddRate;
        CheckBox mCheckBox;
    }
    /**
     * Formats the instant as year-month-day in the device's default time zone, creating a new
     * formatter on each call since SimpleDateFormat carries mutable state.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
