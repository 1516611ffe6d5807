/*
 * Shows shop prizes in a RecyclerView whose rows are Group1 holders with a labelled image, price
 * and shortened name. Data and the optional click listener come from setters, and the listener is
 * wired onto each row while it binds. The mark text from each prize is drawn as the label on its
 * image.
 */
package com.quadalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lid.lib.LabelImageView;
import com.quadalor.app.R;
import com.quadalor.app.bean.FruitShopBean;

import java.util.List;

public class FruitShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
        // Every view type gets a Group1 holder, inflated with no parent.
        return new Group1(mInflater.inflate(R.layout.group1, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Group1 holer1 = (Group1) holder;
        //设置监听事件
        if (mOnItemClickListener != null) {
            // Attached only if a listener exists when the row binds. The click reports the
            // holder's layout position at that moment, not the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holer1.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holer1.itemView, position);
                }
            });
        }

        holer1.mNumber.setText(data.get(position).getPrice() + "");
        String markName = data.get(position).getMark();
        // LabelImageView draws the mark string as a label over the image.
        holer1.mIcon.setLabelText(markName);
        String name = data.get(position).getName();
        // Drops the last two characters, so "ABCDEF" shows as "ABCD". A name needs at least two
        // characters, since a shorter one makes substring throw StringIndexOutOfBoundsException.
        String substring = name.substring(0, name.length() - 2);
        holer1.mName.setText(substring);

    }


    //条目的个数
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Group1 extends RecyclerView.ViewHolder {
        /**
         * Typed as LabelImageView so the label text can be set; the apple_icon1 view in the layout
         * must be of that class, or the assignment throws ClassCastException.
         */
        LabelImageView mIcon;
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
