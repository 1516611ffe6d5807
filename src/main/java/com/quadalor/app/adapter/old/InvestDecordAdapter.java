/*
 * Lists InvestFrendBean prize exchange entries, with one draw_record_item row each showing a date,
 * the prize name and a fixed status text. Binding parses the entry's createTime seconds string,
 * scales it to milliseconds and formats it as yyyy-MM-dd through getDateTimeFromMillisecond. The
 * caller supplies the list through setBeen, and a null list yields no rows.
 */
package com.quadalor.app.adapter.old;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.InvestFrendBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InvestDecordAdapter extends RecyclerView.Adapter<InvestDecordAdapter.VH> {

    private Context mContext;
    /**
     * Rows are read from this list by position. Null makes getItemCount return zero.
     */
    private ArrayList<InvestFrendBean.PrizeExchangeListBean> mBeen;
    private OnItemClickListener mOnItemClickListener;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public ArrayList<InvestFrendBean.PrizeExchangeListBean> getBeen() {
        return mBeen;
    }

    public void setBeen(ArrayList<InvestFrendBean.PrizeExchangeListBean> mBeen) {
        this.mBeen = mBeen;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_record_item, null));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        InvestFrendBean.PrizeExchangeListBean bean = mBeen.get(position);
        // createTime is seconds held as a string, so "3600" becomes 3600000 ms. A null or
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        String dateTimeFromMillisecond = InvestDecordAdapter.getDateTimeFromMillisecond(Long.parseLong(bean.getCreateTime()) * 1000);
        // Every row gets the same claimed status text, whatever the entry holds.
        holder.mMsg.setText("已领取");
        holder.mTime.setText(dateTimeFromMillisecond);
        holder.mPrize.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mBeen == null ? 0 : mBeen.size();
    }

    /**
     * Caches the three text views of draw_record_item so that binding does not search the layout
     * each time.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView mTime, mPrize, mMsg;

        public VH(View view) {
            super(view);
            mTime = view.findViewById(R.id.time);
            mPrize = view.findViewById(R.id.prize);
            mMsg = view.findViewById(R.id.msg);

        }
    }

    /**
     * 根据时间戳获取时间
     */
    public static String getDateTimeFromMillisecond(Long milliSeconds) {

        // A new SimpleDateFormat is built on each call and formats in the device's default time
        // zone and locale.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(milliSeconds));

        return date;

    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(InvestDecordAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
