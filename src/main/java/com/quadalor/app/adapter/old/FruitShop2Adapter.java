/*
 * Shows shop prizes in a single row type built from the group2 layout, each row with a picture,
 * price, shortened name and remaining count. Binding casts each holder to Group2 and loads the
 * picture with Glide from the base image URL joined to the entry's picUrl. It also wires an
 * optional click callback that reports the row's current layout position. Data and the Context
 * passed to Glide come in through setters, so setContext must run before rows bind.
 */
package com.quadalor.app.adapter.old;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.quadalor.com.common.utils.WoDunHttpUrl;

import com.bumptech.glide.Glide;
import com.quadalor.app.R;
import com.quadalor.app.bean.FruitShopBean;

import java.util.List;

public class FruitShop2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read from this list by position. Null means zero rows.
     */
    private List<FruitShopBean.PrizeListBean> data;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public List<FruitShopBean.PrizeListBean> getData() {
        return data;
    }

    public void setData(List<FruitShopBean.PrizeListBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // onCreateViewHolder only ever returns Group2 and ignores viewType, which is what makes
        // the cast in onBindViewHolder hold.
        return new Group2(inflater.inflate(R.layout.group2, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = holder.getItemViewType();
        final Group2 holer2;
                // The cast holds because every holder here is created as a Group2.
                holer2 = (Group2) holder;
                if (mOnItemClickListener != null){
                    holer2.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Reading the position at click time keeps the reported index correct
                            // after rows shift without a rebind.
                            final int layoutPosition = holer2.getLayoutPosition();
                            mOnItemClickListener.onItemClick(holer2.itemView,layoutPosition);
                        }
                    });
                }
                // The image URL is the string from WoDunHttpUrl.returnImgUrl() with the entry's
                // picUrl appended, and mContext is the context Glide.with receives.
                Glide.with(mContext).load(WoDunHttpUrl.returnImgUrl()+data.get(position).getPicUrl()).into(holer2.mIcon);
                // Concatenating with an empty string turns the numeric price into text for
                // setText.
                holer2.mNumber.setText(""+data.get(position).getPrice());
                String name = data.get(position).getName();
                // Names of six or more characters are cut to the first six plus "...": "ABCDEFGH"
                // becomes "ABCDEF...", and a name of exactly six characters also gains "...".
                // Shorter names show unchanged, and a null name throws here.
                if (name.length() >= 6){
                    String substring = name.substring(0, 6);
                    holer2.mName.setText(substring+"...");
                }else {
                    holer2.mName.setText(name);
                }

                // Remaining stock is the total number minus the exchanged count, for example 10 -
                // 3 = 7. The result is negative when the exchanged count exceeds the number.
                int i = data.get(position).getNumber() - data.get(position).getExchangeNumber();
                Log.e("剩余数量", "" + data.get(position).getExchangeNumber());
                holer2.mLastNumber.setText(""+i);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        this.mOnItemLongClickListener = l;
    }


    /**
     * Holder for the group1 view ids ending in 1. It has no view for a remaining count.
     */
    public class Group1 extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mNumber, mConvert, mName;

        public Group1(View v) {
            super(v);
            mIcon = v.findViewById(R.id.apple_icon1);
            mNumber = v.findViewById(R.id.apple_number1);
            mConvert = v.findViewById(R.id.apple_convert1);
            mName = v.findViewById(R.id.apple_name1);
        }
    }

    /**
     * Holder for group2 rows. Beside the picture, price and name views it adds mLastNumber for the
     * remaining count.
     */
    public class Group2 extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mNumber, mConvert, mName, mLastNumber;

        public Group2(View v) {
            super(v);
            mIcon = v.findViewById(R.id.apple_icon);
            mNumber = v.findViewById(R.id.apple_number);
            mConvert = v.findViewById(R.id.apple_convert);
            mLastNumber = v.findViewById(R.id.apple_last_number);
            mName = v.findViewById(R.id.apple_name);
        }
    }
}
