/*
 * Lists prize exchange records, with one draw_record_item row per entry showing a date, the prize
 * name and a status message. onBindViewHolder turns the entry's createTime seconds string into a
 * yyyy-MM-dd date through getDateTimeFromMillisecond. It picks the status text and colour from the
 * entry's type, shipping address and order number. It attaches a click callback to the status view
 * only when a listener is registered and the text equals the address prompt string. The caller
 * supplies the list, context and listener through setters before rows bind.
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
import com.quadalor.app.bean.ShopChangeRecordeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ConvertDecordAdapter extends RecyclerView.Adapter<ConvertDecordAdapter.VH> {

    private Context mContext;
    /**
     * Rows are read from this list by position. Null means zero rows.
     */
    private ArrayList<ShopChangeRecordeBean.PrizeExchangeListBean> mBeen;
    /**
     * Optional. When it is null, binding attaches no click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public ArrayList<ShopChangeRecordeBean.PrizeExchangeListBean> getBeen() {
        return mBeen;
    }

    public void setBeen(ArrayList<ShopChangeRecordeBean.PrizeExchangeListBean> mBeen) {
        this.mBeen = mBeen;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_record_item, null));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        ShopChangeRecordeBean.PrizeExchangeListBean bean = mBeen.get(position);
        // createTime holds seconds as a decimal string, and multiplying by 1000 gives
        // milliseconds: "86400" becomes 86400000. A null or non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        String dateTimeFromMillisecond = ConvertDecordAdapter.getDateTimeFromMillisecond(Long.parseLong(bean.getCreateTime()) * 1000);
        // Types 1 and 3 show the same claimed text in #333333 and type 4 clears the text. A type
        // that matches no case leaves mMsg as this recycled holder last had it.
        switch (bean.getType()) {
            case 1:
                holder.mMsg.setText("已领取");
                holder.mMsg.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                String shippingAddress = bean.getShippingAddress();
                // A null or empty address shows the not-yet-issued text. Otherwise the order
                // number decides between the not-shipped text and the number itself.
                if (shippingAddress == null || shippingAddress.equals("")) {
                    holder.mMsg.setText("暂未发放");
                    holder.mMsg.setTextColor(Color.parseColor("#333333"));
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
            case 4:
                holder.mMsg.setText("");
                break;
        }
        holder.mTime.setText(dateTimeFromMillisecond);
        holder.mPrize.setText(bean.getName());
        if (mOnItemClickListener != null){
            // The handler is attached only when the status equals this exact string, so whether it
            // is attached depends on the texts chosen by the switch above.
            if (holder.mMsg.getText().toString().equals("前去填写收货地址")){
                holder.itemView.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the position at click time, rather than using the bound
                        // position, keeps the callback correct after items move without a rebind.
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

        // A new SimpleDateFormat is built on each call and formats in the device's default time
        // zone and locale.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(milliSeconds));

        return date;

    }

    /**
     * Receives the row's item view and its current layout position when the status view is
     * clicked.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
