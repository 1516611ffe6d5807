/*
 * Binds prize-exchange entries to RecyclerView rows built from draw_record_item. The caller
 * supplies the list through setBeen, and getItemCount reports zero while it is null. For each
 * entry, onBindViewHolder writes the creation date, the name and a fixed status text into the
 * three TextViews that VH looks up once, when its row is created.
 */
package com.quadalor.app.adapter;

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
    private ArrayList<InvestFrendBean.PrizeExchangeListBean> mBeen;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public ArrayList<InvestFrendBean.PrizeExchangeListBean> getBeen() {
        return mBeen;
    }

    public void setBeen(ArrayList<InvestFrendBean.PrizeExchangeListBean> been) {
        mBeen = been;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's layout parameters are not taken from the
        // RecyclerView.
        VH vh = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_record_item, null));
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        //获得需要填充的集合的数据
        InvestFrendBean.PrizeExchangeListBean bean = mBeen.get(position);
        //数据源
        String createTime = bean.getCreateTime();
        //毫秒时间戳
        String dateTimeFromMillisecond = getDateTimeFromMillisecond(Long.parseLong(createTime) * 1000);
        // The creation time arrives as a string of seconds and was scaled above, e.g. "1500000000"
        // becomes 1500000000000 ms; a null or non-numeric string makes parseLong throw. Every row
        // gets the same status text.
        holder.mMsg.setText("已领取");
        holder.mTime.setText(dateTimeFromMillisecond);
        holder.mPrize.setText(bean.getName());

    }

    //毫秒时间戳转日期
    public static String getDateTimeFromMillisecond(Long millisecond) {
        // A new formatter is built on each call and uses the device's default time zone, so one
        // timestamp can show a different day in another zone. A null argument throws when unboxed.
        SimpleDateFormat simpleDateFormat = new
                SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the adapter can be attached before setBeen is called.
        return mBeen == null ? 0 : mBeen.size();
    }

    /**
     * Looks up the three row TextViews once per created view, so binding only sets text.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView mTime;
        TextView mPrize;
        TextView mMsg;

        public VH(View itemView) {
            super(itemView);
            mTime = (TextView) itemView.findViewById(R.id.time);
            mPrize = (TextView) itemView.findViewById(R.id.prize);
            mMsg = (TextView) itemView.findViewById(R.id.msg);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //自定义一个点击事件的接口类
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
