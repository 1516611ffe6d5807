/*
 * Binds prize-exchange records to RecyclerView rows showing date, prize name and a status message.
 * The message is chosen from the record's type and, for type 2, its shipping address and order
 * number. The creation time arrives in seconds and is formatted as a date. A click listener set
 * through setOnItemClickListener is attached to the message view only when the message matches one
 * particular label.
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
import com.quadalor.app.bean.ShopChangeRecordeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ConvertDecordAdapter extends RecyclerView.Adapter<ConvertDecordAdapter.VH> {
    /**
     * Supplied by the caller through setBeen. getItemCount treats null as empty.
     */
    private ArrayList<ShopChangeRecordeBean.PrizeExchangeListBean> mBeen;
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public ArrayList<ShopChangeRecordeBean.PrizeExchangeListBean> getBeen() {
        return mBeen;
    }

    public void setBeen(ArrayList<ShopChangeRecordeBean.PrizeExchangeListBean> been) {
        mBeen = been;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH viewHolder = null;
        viewHolder = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_record_item, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // createTime must be a numeric string of seconds; multiplying by 1000 gives the
        // milliseconds Date expects, for example 3600 becomes 3600000.
        ShopChangeRecordeBean.PrizeExchangeListBean bean = mBeen.get(position);
        String createTime = bean.getCreateTime();
        String dateTimeFromMillisecond = getDateTimeFromMillisecond(Long.parseLong(createTime) * 1000);
        int type = bean.getType();
        // Type 1 and type 3 show the same label. Type 4 clears the message. Type 2 depends on the
        // shipping details below. Any other type leaves the message from the recycled row.
        switch (type) {
            case 1:
                holder.mMsg.setText("已领取");
                holder.mMsg.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                String shippingAddress = bean.getShippingAddress();

                // With no shipping address the record counts as not yet issued. With an address, a
                // non-empty order number is shown as the message itself; otherwise a
                // not-yet-shipped label is shown.
                if (shippingAddress == null || shippingAddress.equals("")) {
                    holder.mMsg.setText("暂未发放");
                    holder.mMsg.setTextColor(Color.parseColor("#333333"));
                } else {
                    String orderNumber = bean.getOrderNumber();
                    if (orderNumber != null && !orderNumber.equals("")) {
                        holder.mMsg.setText(orderNumber);
                    } else {
                        holder.mMsg.setText("未发货");
                        holder.mMsg.setTextColor(Color.parseColor("#333333"));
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
        // The listener is attached only when one was registered before this bind and the message
        // text equals that fixed label. setOnItemClickListener must therefore be called before
        // rows are bound.
        if (mOnItemClickListener != null && holder.mMsg.getText().toString().equals("前去填写收货地址")) {
            holder.itemView.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it reflects the row's current place in the layout.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    /**
     * Formats in the device's default time zone; a new formatter per call avoids sharing the
     * non-thread-safe SimpleDateFormat.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//这里的格式自己修改
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    @Override
    public int getItemCount() {
        return mBeen == null ? 0 : mBeen.size();
    }

    class VH extends RecyclerView.ViewHolder {
        TextView mTime;
        TextView mPrize;
        TextView mMsg;

        public VH(View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time);
            mPrize = itemView.findViewById(R.id.prize);
            mMsg = itemView.findViewById(R.id.msg);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
