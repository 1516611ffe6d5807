/*
 * Shows shop prizes in a single row type built from the group1 layout, each row with a labelled
 * image, a price and a shortened name. onCreateViewHolder builds only Group1 holders, and
 * onBindViewHolder casts to Group1. Binding sets the price, writes the entry's mark as the
 * LabelImageView label and trims the name. It also wires an optional click callback that reports
 * the row's current layout position. The caller supplies data, context and listeners through
 * setters.
 */
package com.quadalor.app.adapter.old;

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
        return new Group1(inflater.inflate(R.layout.group1, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Group1 holer1;
                // The cast holds because onCreateViewHolder only creates Group1 holders.
                holer1 = (Group1) holder;
                if (mOnItemClickListener != null){
                    // Set on holder.itemView, which is the same view as holer1.itemView. A click
                    // reports the position held at click time.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final int layoutPosition = holer1.getLayoutPosition();
                            mOnItemClickListener.onItemClick(holer1.itemView,layoutPosition);
                        }
                    });
                }

                // Concatenating with an empty string turns the numeric price into text.
                holer1.mNumber.setText(""+data.get(position).getPrice());
                String mark = data.get(position).getMark();
                // The mark string becomes the label text drawn by the LabelImageView over the row
                // image.
                holer1.mIcon.setLabelText(mark);
        String name = data.get(position).getName();

        // Drops the last two characters, so "Apple10" becomes "Apple". The name needs at least two
        // characters, because a shorter one makes substring throw StringIndexOutOfBoundsException.
        String substring = name.substring(0,name.length()-2);
        holer1.mName.setText(substring);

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
     * Holder for group1 rows. mIcon is a LabelImageView so that the mark can be set as its label.
     */
    public class Group1 extends RecyclerView.ViewHolder {
        LabelImageView mIcon;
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
     * Holder with the group2 view ids, including the remaining-count view. onCreateViewHolder in
     * this adapter builds Group1 only.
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
