/*
 * Lists lottery prize records, with one draw_record_item row per LotteryBean entry showing a date,
 * the prize name and a status message. onBindViewHolder formats the createTime seconds string as
 * yyyy-MM-dd and picks the status text and colour from the entry's type, shipping address and
 * order number. It first clears any click handler on the status view. Only rows showing the
 * address prompt then get a handler that reports their current layout position to the registered
 * listener.
 */
package com.quadalor.app.adapter.old;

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
    /**
     * Rows are read from this list by position. Null means zero rows.
     */
    private ArrayList<LotteryBean.PrizeExchangeListBean> mBeen;
    /**
     * Optional. When it is null, no status view gets a click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public ArrayList<LotteryBean.PrizeExchangeListBean> getBeen() {
        return mBeen;
    }

    public void setBeen(ArrayList<LotteryBean.PrizeExchangeListBean> mBeen) {
        this.mBeen = mBeen;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_record_item, null));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        LotteryBean.PrizeExchangeListBean bean = mBeen.get(position);
        // Seconds times 1000 gives milliseconds, so "86400" becomes 86400000. A null or
        // non-numeric createTime makes Long.parseLong throw NumberFormatException.
        String dateTimeFromMillisecond = LotteryDecordAdapter.getDateTimeFromMillisecond(Long.parseLong(bean.getCreateTime()) * 1000);
        // Types 1 and 3 show the claimed text in #333333 and type 4 clears the text. Any other
        // type leaves mMsg as this recycled holder last had it.
        switch (bean.getType()) {

            case 1:
                holder.mMsg.setText("已领取");
                holder.mMsg.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                String shippingAddress = bean.getShippingAddress();
                // With no address, the row prompts for one in blue #5bb0ec. This exact text is
                // what enables the click handler below.
                if (shippingAddress == null || shippingAddress.equals("")) {
                    holder.mMsg.setText("前去填写收货地址");
                    holder.mMsg.setTextColor(Color.parseColor("#5bb0ec"));
                }else {
                    String orderNumber = bean.getOrderNumber();
                    if (orderNumber == null || orderNumber.equals("")) {
                        holder.mMsg.setText("未发货");
                        holder.mMsg.setTextColor(Color.parseColor("#333333"));
                    } else {
                        // Only the text is set here, so the colour stays whatever this holder last
                        // had.
                        holder.mMsg.setText(orderNumber);
                    }
                }
                break;
            case 3:
                holder.mMsg.setText("已领取");
                holder.mMsg.setTextColor(Color.parseColor("#333333"));

                break;
            // Type 4 clears the text, so such rows never match the prompt check and get no
            // handler.
            case 4:
                holder.mMsg.setText("");
                break;
        }
        holder.mTime.setText(dateTimeFromMillisecond);
        holder.mPrize.setText(bean.getName());
        holder.mMsg.setOnClickListener(null);
        // A handler is attached only when a listener is registered and the row shows the address
        // prompt, which means type 2 with a null or empty address.
        if (mOnItemClickListener != null){
            if (holder.mMsg.getText().toString().equals("前去填写收货地址")){
                // Any earlier listener of a recycled row was cleared above.
                holder.itemView.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the position at click time keeps the reported index right after
                        // rows shift without a rebind.
                        final int layoutPosition = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                    }
                });
            }



        }

    }

    @Override
    public int getItemCount() {
        return mBeen == null ? 0 : mBeen.size();
    }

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

        // A new SimpleDateFormat is built per call rather than shared, and it formats in the
        // device's default time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(milliSeconds));

        return date;

    }

    /**
     * Receives the row's item view and its current layout position when an address prompt is
     * clicked.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only rows bound after this call get the handler. Rows already on screen pick it up when they
     * are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
