/*
 * Shows coupons as rows with name, spend threshold, amount, validity dates and a checkbox, and
 * lets the user check at most one of them. Each coupon's checked flag lives on its GiftBean, so
 * the list passed to setGiftBeen is the shared state. Clicks rewrite the flags through
 * singleElection, and notifyDataSetChanged then rebinds the visible rows from those flags.
 * getCheckId reads the flags back for the caller. The list must be set before getCheckId is called
 * or rows are requested.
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

public class CouponToUseAdapter3 extends BaseAdapter {
    private ArrayList<GiftBean> mGiftBeen;
    private ToUseCouponFragment mToUseRateCouponFragmet;
    private String mMoney;

    public ToUseCouponFragment getToUseRateCouponFragmet() {
        return mToUseRateCouponFragmet;
    }

    public void setToUseRateCouponFragmet(ToUseCouponFragment toUseRateCouponFragmet) {
        mToUseRateCouponFragmet = toUseRateCouponFragmet;
    }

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

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view never calls getItem or getView before
        // a list is set.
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
        // A recycled row keeps its ViewHolder in the view tag, so the view lookups run only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_touse_coupon3, parent, false);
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
        // Times are parsed as whole seconds and widened to long before the multiply by 1000, so
        // "1000" becomes 1000000 ms. A non-numeric string, or one outside int range, throws
        // NumberFormatException.
        holder.mDisCountEndTime.setText("有效期至" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getEndTime()) * 1000L)));
        holder.mDisCountStarTime.setText("生效日期" + getDateTimeFromMillisecond(Long.valueOf(Integer.parseInt(mGiftBeen.get(position).getGetTime()) * 1000L)));
        // Each bind sets a new listener that captures this row's position and replaces the one
        // left on a recycled checkbox. The rebind that follows a click redraws every visible
        // checkbox from the bean flags.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleElection(position);
                notifyDataSetChanged();
            }
        });

        // setChecked does not fire an OnClickListener, so binding a row never changes the
        // selection.
        holder.mCheckBox.setChecked(mGiftBeen.get(position).getCheckedStatus());

        return convertView;
    }

    class ViewHolder {
        TextView mDisCountName;
        TextView mDisCountStarTime;
        TextView mDisCountEndTime;
        TextView mDisCountMoney;
        TextView mDisCountLimitMoney;
        TextView mDisCountUse;
        CheckBox mCheckBox;
    }

    //单选：切换点击项的勾选状态，其余项取消勾选
    private void singleElection(int i) {
        for (int j = 0; j < mGiftBeen.size(); j++) {
            mGiftBeen.get(j).setCheckedStatus(j == i ? !mGiftBeen.get(j).getCheckedStatus() : false);
        }
    }

    //获取被勾选的item的id值，没有勾选项时返回空字符串
    public String getCheckId() {
        // Returns the id of the first checked bean. While the flags change only through
        // singleElection, at most one bean is checked.
        for (int i = 0; i < mGiftBeen.size(); i++) {
            if (true == mGiftBeen.get(i).getCheckedStatus())
                return mGiftBeen.get(i).getId();
        }
        return "";
    }

    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
}
