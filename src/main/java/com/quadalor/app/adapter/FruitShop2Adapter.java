/*
 * Shows shop prizes in a RecyclerView with a single row type, Group2, each holding an image,
 * price, shortened name and remaining stock. Data and Context come from setters, and setContext
 * should come before binding because the image load uses mContext. A click listener given to
 * setOnItemClickListener is attached to rows while they bind, so it must be set before rows bind
 * to reach them.
 */
package com.quadalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.quadalor.app.bean.FruitShopBean;

import java.util.List;

public class FruitShop2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FruitShopBean.PrizeListBean> data;
    private Context mContext;


    public Context getContext() {
        return mContext;
    }


    public void setContext(Context context) {
        mContext = context;
    }

    public List<FruitShopBean.PrizeListBean> getData() {
        return data;
    }

    public void setData(List<FruitShopBean.PrizeListBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());//将布局加载到内存

        // Every view type gets a Group2 holder, inflated with no parent.
        return new FruitShop2Adapter.Group2(mInflater.inflate(R.layout.group2, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = holder.getItemViewType();//获取条目类型
        final Group2 holer2 = (Group2) holder;


        //设置监听事件
        if (mOnItemClickListener != null) {
            // Attached only when a listener exists at bind time; rows bound earlier have none
            // until they are rebound.
            holer2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at click time rather than the captured
                    // position, so a moved row reports where it is now.
                    int position = holer2.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holer2.itemView, position);
                }
            });
        }

        // The picture path is appended to a fixed host prefix, and Picasso loads the image
        // asynchronously into the icon.
        Picasso.with(mContext).load("http://www.app-host.example" + data.get(position).getPicUrl()).into(holer2.mIcon);
        holer2.mNumber.setText(data.get(position).getPrice() + "");

        String name = data.get(position).getName();
        // Names of six or more characters show their first six plus "...", so "ABCDEFG" and
        // "ABCDEF" both become "ABCDEF...".
        if (name.length() >= 6) {
            String substring = name.substring(0, 6);
            holer2.mName.setText(substring + "...");
        } else {
            holer2.mName.setText(name);
        }
        int number = data.get(position).getNumber();
        int exchangeNumber = data.get(position).getExchangeNumber();
        // Remaining stock is the total minus the number already exchanged, e.g. 10 - 3 = 7.
        int remainingNumber =number-exchangeNumber;
        Log.e("剩余数量",""+data.get(position).getExchangeNumber());
        holer2.mLastNumber.setText(remainingNumber+"");
    }


    //条目的个数
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Group1 extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mNumber, mConvert, mName;

        public Group1(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.apple_icon1);
            mNumber = itemView.findViewById(R.id.apple_number1);
            mConvert = itemView.findViewById(R.id.apple_convert1);
            mName = itemView.findViewById(R.id.apple_name1);
        }
    }

    public class Group2 extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mNumber, mConvert, mLastNumber, mName;

        public Group2(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.apple_icon);
            mNumber = itemView.findViewById(R.id.apple_number);
            mConvert = itemView.findViewById(R.id.apple_convert);
            mLastNumber = itemView.findViewById(R.id.apple_last_number);
            mName = itemView.findViewById(R.id.apple_name);
        }
    }


    //添加监听事件
    public interface OnItemClickListener {
        /**
         * Receives the row view and its layout position at the moment of the click.
         */
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        this.mOnItemLongClickListener = l;
    }

}
