/*
 * Lists coupons that can be used and lets the user tick at most one. Each row shows the coupon's
 * name, minimum amount, value and validity dates; the dates are stored as second-based timestamps.
 * The ticked state lives in each GiftBean. Clicking a checkbox runs singleElection and then
 * redraws the list. getCheckId then reports the id of the chosen coupon.
 */
package com.quadalor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.GiftBean;
import com.quadalor.app.fragment.ToUseCouponFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CouponToUseAdapter extends BaseAdapter {
    /**
     * Checked state is kept in these beans, not in the views, so it survives row recycling.
     */
    private ArrayList<GiftBean> mGiftBeen;
    private String mMoney;

    public ToUseCouponFragment getToUseRateCouponFragmet() {
        return mToUseRateCouponFragmet;
    }

    public void setToUseRateCouponFragmet(ToUseCouponFragment toUseRateCouponFragmet) {
        mToUseRateCouponFragmet = toUseRateCouponFragmet;
    }

    private ToUseCouponFragment mToUseRateCouponFragmet;

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public void setGiftBeen(ArrayList<GiftBean> giftBeen) {
        mGiftBeen = giftBeen;
    }

    public ArrayList<GiftBean> getGiftBeen() {
        return mGiftBeen;
    }

    class ViewHolder {
        TextView mDisCountName;
        TextView mDisCountLimitMoney;
        TextView mDisCountMoney;
        TextView mDisCountUse;
        TextView mDisCountEndTime;
        TextView mDisCountStarTime;
        CheckBox mCheckBox;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_touse_coupon, parent, false);
            holder.mDisCountName = convertView.findViewById(R.id.awardName);
            holder.mDisCountStarTime = convertView.findViewById(R.id.effectiveDate);
            holder.mDisCountEndTime = convertView.findViewById(R.id.endTime);
            holder.mDisCountMoney = convertView.findViewById(R.id.awardMoney);
            holder.mDisCountLimitMoney = convertView.findViewById(R.id.limitMoney);
            holder.mCheckBox = convertView.findViewById(R.id.coupon_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mDisCountName.setText(mGiftBeen.get(position).getName());
        holder.mDisCountLimitMoney.setText("满" + mGiftBeen.get(position).getLowAccount() + "元可用(" + mGiftBeen.get(position).getMinLimit() + "天及以上项目)");
        holder.mDisCountMoney.setText(mGiftBeen.get(position).getMoney() + "元");
        // The timestamps are parsed as int seconds, so values above 2147483647 throw
        // NumberFormatException. Once boxed as Long, the product is computed in long arithmetic,
        // so 1000 times a large int does not overflow.
        holder.mDisCountEndTime.setText("有效期至" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getEndTime())) * 1000));
        holder.mDisCountStarTime.setText("生效日期" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getGetTime())) * 1000));
        // A fresh listener is set on every bind, so a recycled checkbox always acts on the
        // position it now shows.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleElection(position);
                // The redraw is needed because singleElection may have unticked the coupons in
                // other rows.
                notifyDataSetChanged();
            }
        });
        // Applying the stored state after the listener is set makes the checkbox match the bean,
        // whatever the recycled view showed before.
        holder.mCheckBox.setChecked(mGiftBeen.get(position).getCheckedStatus());
        return convertView;
    }

    /**
     * Toggles the clicked coupon and clears every other one. Clicking the ticked coupon again
     * leaves none selected. For example, with coupon 2 ticked, a click on coupon 0 ticks 0 and
     * unticks 2.
     */
    private void singleElection(int position) {
        for (int i = 0; i < mGiftBeen.size(); i++) {
            mGiftBeen.get(i).setCheckedStatus(i == position ? !mGiftBeen.get(i).getCheckedStatus() : false);
        }
    }

    /**
     * Returns the id of the first ticked coupon, or "" when none is ticked; singleElection keeps
     * at most one ticked.
     */
    public String getCheckId() {
        for (int i = 0; i < mGiftBeen.size(); i++) {
            if (true == mGiftBeen.get(i).getCheckedStatus()) {
                return mGiftBeen.get(i).getId();
            }
        }
        return "";
    }

    /**
     * Formats milliseconds as a date in the device's default time zone, using a new formatter for
     * each call.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//这里的格式自己修改
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
