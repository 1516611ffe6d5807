/*
 * Feeds a RecyclerView with fruit detail entries, each showing a type title, a date and a signed
 * amount. setContext must be called before rows are created, because inflation uses the stored
 * context rather than the parent's. setListBeen supplies the rows, and a null list simply counts
 * as empty. The bean's income flag chooses the sign and color of the amount.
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
import com.quadalor.app.bean.FruitBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WoguoAdapter extends RecyclerView.Adapter<WoguoAdapter.VH> {
    private ArrayList<FruitBean.FruitDetailListBean> mListBeen;
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public ArrayList<FruitBean.FruitDetailListBean> getListBeen() {
        return mListBeen;
    }

    public void setListBeen(ArrayList<FruitBean.FruitDetailListBean> listBeen) {
        mListBeen = listBeen;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent view; the holder finds its three text views once, and they are
        // reused on each later bind.
        return new VH(inflater.inflate(R.layout.woguo_detail_item,null));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        FruitBean.FruitDetailListBean bean = mListBeen.get(position);
        String createTime = bean.getCreateTime();
        // createTime is seconds as a decimal string, parsed as a long and scaled to milliseconds,
        // e.g. "60" becomes 60000, which is one minute past the epoch.
        String dateTimeFromMillisecond = getDateTimeFromMillisecond(Long.parseLong(createTime) * 1000L);

        holder.mDetailTime.setText(dateTimeFromMillisecond);
        int income = bean.getIncome();
        // 0 shows the amount with a plus sign in blue and 1 shows it with a minus sign in grey;
        // any other value leaves the text and color the recycled holder last had.
        switch (income) {
            case 0:
                holder.mDetailNumber.setText("+" + bean.getCyanFruitIncrease());
                holder.mDetailNumber.setTextColor(Color.parseColor("#5bb0ec"));
                break;

            case 1:
                holder.mDetailNumber.setText("-" + bean.getCyanFruitIncrease());
                holder.mDetailNumber.setTextColor(Color.parseColor("#999999"));

        }

        holder.mDeatailTitle.setText(bean.getTypeStr());

    }

    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return mListBeen == null ? 0 :mListBeen.size();
    }

    // 果实明细一行：标题、时间、数量
    class VH extends RecyclerView.ViewHolder {
        TextView mDeatailTitle;
        TextView mDetailTime;
        TextView mDetailNumber;

        public VH(View itemView) {
            super(itemView);
            mDeatailTitle = (TextView) itemView.findViewById(R.id.woguo_detail_title);
            mDetailTime = (TextView) itemView.findViewById(R.id.woguo_detail_time);
            mDetailNumber = (TextView) itemView.findViewById(R.id.woguo_detail_number);
        }
    }
}
