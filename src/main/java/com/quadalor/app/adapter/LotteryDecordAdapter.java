/*
 * Binds lottery prize records to RecyclerView rows and picks each row's status text from the
 * entry's type. Types 1 and 3 show the claimed text. Type 2 depends on shipping data: it prompts
 * for an address when none is stored, shows the not-shipped text when there is an address but no
 * order number, and otherwise shows the order number. Type 4 clears the text. Only the
 * address-prompt row gets a click handler, which reports the holder's current layout position to
 * the listener registered through setOnItemClickListener.
 */
package com.quadalor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.LotteryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LotteryDecordAdapter extends RecyclerView.Adapter<LotteryDecordAdapter.VH> {

    private Context mContext;
    private ArrayList<LotteryBean.PrizeExchangeListBean> mBeen;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public ArrayList<LotteryBean.PrizeExchangeListBean> getBeen() {
        return mBeen;
    }

    public void setBeen(ArrayList<LotteryBean.PrizeExchangeListBean> been) {
        mBeen = been;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH vh = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_record_item, null));
        return vh;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        //获得需要填充的集合的数据
        LotteryBean.PrizeExchangeListBean bean = mBeen.get(position);
        //数据源
        String createTime = bean.getCreateTime();
        //毫秒时间戳
        String dateTimeFromMillisecond = getDateTimeFromMillisecond(Long.parseLong(createTime) * 1000);
        // The timestamp above is seconds scaled to ms, e.g. "1500000000" becomes 1500000000000;
        // the type then selects which status text the msg view shows.
        int type = bean.getType();
        switch (type) {
            case 1:
                holder.mMsg.setText("已领取");
                holder.mMsg.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                String shippingAddress = bean.getShippingAddress();
                // A null and an empty address are treated alike, so both lead to the prompt.
                if (shippingAddress == null || shippingAddress.equals("")) {  //地址为空
                    holder.mMsg.setText("前去填写收货地址");
                    holder.mMsg.setTextColor(Color.parseColor("#5bb0ec"));
                } else {//已经填写了地址

                    String orderNumber = bean.getOrderNumber();
                    // With an address stored, a null or empty order number shows the not-shipped
                    // text; any other value is shown as-is.
                    if (orderNumber == null || orderNumber.equals("")) {
                        holder.mMsg.setText("未发货");
                        holder.mMsg.setTextColor(Color.parseColor("#333333"));
                    } else {
                        //设置收货单号
                        holder.mMsg.setText(orderNumber);
                    }
                }
                break;
            case 3:
                //已领取
                holder.mMsg.setText("已领取");
                holder.mMsg.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                holder.mMsg.setText("");
                break;
        }
        // Date and name are set after the switch, so they are written for every type.
        holder.mTime.setText(dateTimeFromMillisecond);
        holder.mPrize.setText(bean.getName());
        // The click listener is attached only when the row shows the address prompt. Any other
        // state clears the listener a recycled holder may still carry.
        if (mOnItemClickListener != null && holder.mMsg.getText().toString().equals("前去填写收货地址")) {
            // This finds the same TextView the holder keeps as mMsg, so the else branch below
            // clears exactly the listener set here.
            holder.itemView.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind call, so
                    // a row that moved after binding still reports where it is shown.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        } else {
            holder.mMsg.setOnClickListener(null);
        }

    }

    //毫秒时间戳转日期
    public static String getDateTimeFromMillisecond(Long millisecond) {
        // Formats in the device's default time zone with a fresh formatter on each call; a null
        // argument throws when unboxed.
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

    /**
     * Stays null until set; while it is null, no row gets a click handler, even a row showing the
     * prompt.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //自定义一个点击事件的接口类
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
