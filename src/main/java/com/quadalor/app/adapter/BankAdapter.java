/*
 * Shows a list of bank card entries in a RecyclerView, with one mine_bank_item row per entry
 * holding the card number, bank name, description text and a logo image. The caller hands in the
 * list through setResultBeen. onCreateViewHolder inflates a row, and its ViewHolder looks up the
 * four child views once. onBindViewHolder then fills those views from the entry at the bound
 * position.
 */
package com.quadalor.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.quadalor.com.common.utils.ImageLoads;
import app.quadalor.com.common.utils.SysUtils;

import com.quadalor.app.R;
import com.quadalor.app.bean.BankCardListBean;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    /**
     * Backing list of rows. It may be null, in which case getItemCount reports zero rows and no
     * binding happens.
     */
    private ArrayList<BankCardListBean.ResultBean> mResultBeen;

    public ArrayList<BankCardListBean.ResultBean> getResultBeen() {
        return mResultBeen;
    }

    /**
     * Stores the caller's list as given, with no copy and no notify call. The caller must refresh
     * the RecyclerView after setting or changing the list.
     */
    public void setResultBeen(ArrayList<BankCardListBean.ResultBean> mResultBeen) {
        this.mResultBeen = mResultBeen;
    }

    @Override

    public BankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row's layout params
        // resolve against the RecyclerView, which then attaches the row itself.
        return new BankAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BankAdapter.ViewHolder holder, final int position) {
        holder.bankCard.setText(mResultBeen.get(position).cardNumber());
        holder.bankName.setText(mResultBeen.get(position).getBankName());
        holder.bankMiaoShu.setText(mResultBeen.get(position).getDes_info());
        // The activity comes from the icon view. The same mipmap resource abc goes into both
        // trailing arguments of the image load, alongside the entry's logo_url.
        ImageLoads.loadImage(SysUtils.getActivityFromView(holder.bankIcon),mResultBeen.get(position).logo_url,holder.bankIcon, R.mipmap.abc, R.mipmap.abc);

    }

    @Override
    public int getItemCount() {
        return mResultBeen == null ? 0 : mResultBeen.size();
    }

    /**
     * Caches the row's three text views and its icon so that binding does not search the layout
     * each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView bankCard, bankName, bankMiaoShu;
        ImageView bankIcon;
        public ViewHolder(View view) {
            super(view);
            bankName =  view.findViewById(R.id.bankName);
            bankCard =  view.findViewById(R.id.bankCard);
            bankIcon =  view.findViewById(R.id.bankIcon);
            bankMiaoShu =  view.findViewById(R.id.bankMiaoShu);


        }
    }
}
