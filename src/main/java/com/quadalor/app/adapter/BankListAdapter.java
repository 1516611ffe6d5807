/*
 * Shows a list of bank cards, one row per BankBean. Each row has the bank name, a masked card
 * number, a safety badge and a background and logo chosen from the bean's bank code. The list
 * comes from setResultBeen, and a null list counts as empty. Every bind resets the row's
 * background before the bank-specific switch, because rows are recycled.
 */
package com.quadalor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.BankBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BankListAdapter extends BaseAdapter {
    /**
     * Owned by the caller. The adapter only reads it, so callers must call notifyDataSetChanged
     * after changing its contents.
     */
    private ArrayList<BankBean> mResultBeen;

    public ArrayList<BankBean> getResultBeen() {
        return mResultBeen;
    }

    public void setResultBeen(ArrayList<BankBean> resultBeen) {
        mResultBeen = resultBeen;
    }

    /**
     * Caches the child views of a row in the row's tag. getView fills only name, number, bnakBg,
     * bankLeft and safe_card_iv; the other fields stay null.
     */
    class ViewHolder {
        TextView name;
        TextView number;
        LinearLayout bnakBg;
        ImageView bankLeft;
        CircleImageView bankRight;
        View bankView;
        ImageView safe_card_iv;

    }

    @Override
    public int getCount() {
        return mResultBeen==null?0:mResultBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mResultBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row is needed. Otherwise the holder saved in the recycled
        // row's tag is reused.
        if (convertView==null){
            holder=new ViewHolder();
            // Passing parent with attachToRoot false keeps the layout's own params without adding
            // the row to the parent, which the list does itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_layout, parent, false);
            holder.name =  convertView.findViewById(R.id.bankName);
            holder.number = convertView.findViewById(R.id.bankNumber);
            holder.bnakBg = convertView.findViewById(R.id.bankBg);
            holder.bankLeft = convertView.findViewById(R.id.bankIconLeft);
            holder.safe_card_iv = convertView.findViewById(R.id.safe_card_iv);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        String safeIdentify = mResultBeen.get(position).getSafeIdentify();
        // The badge is shown for "Y" cards and hidden otherwise, so a recycled row does not keep it
        // from an earlier "Y" card.
        if (safeIdentify!=null&&"Y".equals(safeIdentify)){
            holder.safe_card_iv.setVisibility(View.VISIBLE);
        } else {
            holder.safe_card_iv.setVisibility(View.GONE);
        }
        // String.valueOf turns a null card number into the four-character text "null", so the
        // masking step below does not get a null reference.
        String cardNumber = mResultBeen.get(position).getCardNumber();
        String nm = String.valueOf(cardNumber);

        holder.name.setText(mResultBeen.get(position).getBankName());
        // Keeps the first and last four characters and masks the middle, so "6222021234567890"
        // shows as "6222 **** **** 7890". The number needs at least four characters; a shorter one
        // makes substring throw StringIndexOutOfBoundsException.
        holder.number.setText(nm.substring(0, 4)+" **** **** "+nm.substring(nm.length() - 4, nm.length()));
        // Sets the default background on every bind, so a recycled row never keeps a bank-specific
        // background. Only the ICBC, CCB, COMM, ABC, CMB and BOC cases below replace it.
        holder.bnakBg.setBackgroundResource(R.drawable.bankbg);
        String bn = mResultBeen.get(position).getBankStr();
        // Switching on a String needs a non-null bank code; a null code throws
        // NullPointerException. A code that matches no case leaves bankLeft showing whatever image
        // the row already had.
        switch (bn) {
            case "UPOP":
                holder.bankLeft.setImageResource(R.drawable.upop);
                break;
            case "ICBC":
                // Codes that set their own background override the default set above; the order of
                // the two calls inside a case does not matter.
                holder.bnakBg.setBackgroundResource(R.drawable.icbcbg);
                holder.bankLeft.setImageResource(R.drawable.icbc);
                break;
            case "CMBC":
                holder.bankLeft.setImageResource(R.drawable.cmbc);
                break;
            case "CIB":
                holder.bankLeft.setImageResource(R.drawable.cib);
                break;
            case "PSBC":
                holder.bankLeft.setImageResource(R.drawable.psbc);
                break;
            case "CCB":
                holder.bnakBg.setBackgroundResource(R.drawable.ccbbg);
                holder.bankLeft.setImageResource(R.drawable.ccb);
                break;
            case "COMM":
                holder.bnakBg.setBackgroundResource(R.drawable.commbg);
                holder.bankLeft.setImageResource(R.drawable.comm);
                break;
            case "ABC":
                holder.bankLeft.setImageResource(R.drawable.abc);
                // Here the logo is set before the background, unlike the other cases with their
                // own background; both calls still apply on the same bind.
                holder.bnakBg.setBackgroundResource(R.drawable.abcbg);
                break;
            case "CBHB":
                holder.bankLeft.setImageResource(R.drawable.cbhb);
                break;
            case "CMB":
                holder.bnakBg.setBackgroundResource(R.drawable.cmbbg);
                holder.bankLeft.setImageResource(R.drawable.cmb);
                break;
            case "SPDB":
                holder.bankLeft.setImageResource(R.drawable.spdb);
                break;
            case "HXB":
                holder.bankLeft.setImageResource(R.drawable.hxb);
                break;
            case "CEB":
                holder.bankLeft.setImageResource(R.drawable.ceb);
                break;
            case "BOC":
                holder.bnakBg.setBackgroundResource(R.drawable.bocbg);
                holder.bankLeft.setImageResource(R.drawable.boc);
                break;
            case "CCQTGB":
                holder.bankLeft.setImageResource(R.drawable.ccqtgb);
                break;
            case "HKBCHINA":
                holder.bankLeft.setImageResource(R.drawable.hkbchina);
                break;
            case "CITIC":
                holder.bankLeft.setImageResource(R.drawable.citic);
                break;
            case "BCCB":
                holder.bankLeft.setImageResource(R.drawable.bccb);
                break;
            case "BOS":
                holder.bankLeft.setImageResource(R.drawable.bos);
                break;
            case "CZCB":
                holder.bankLeft.setImageResource(R.drawable.czcb);
                break;
            case "HSBANK":
                holder.bankLeft.setImageResource(R.drawable.hsbank);
                break;
            case "NJCB":
                holder.bankLeft.setImageResource(R.drawable.njcb);
                break;
            case "GZCB":
                holder.bankLeft.setImageResource(R.drawable.gzcb);
                break;
            case "GDB":
                holder.bankLeft.setImageResource(R.drawable.gdb);
                break;
            case "BJRCB":
                holder.bankLeft.setImageResource(R.drawable.bjrcb);
                break;
            case "CZB":
                holder.bankLeft.setImageResource(R.drawable.czb);
                break;
            case "CSCB":
                holder.bankLeft.setImageResource(R.drawable.cscb);
                break;
            case "SHRCB":
                holder.bankLeft.setImageResource(R.drawable.shrcb);
                break;
            case "SZPAB":
                holder.bankLeft.setImageResource(R.drawable.szpab);
                break;
            case "HCCB":
                holder.bankLeft.setImageResource(R.drawable.hccb);
                break;
            case "WZCB":
                holder.bankLeft.setImageResource(R.drawable.wzcb);
                break;
            case "NBCB":
                holder.bankLeft.setImageResource(R.drawable.nbcb);
                break;
            case "SXJS":
                holder.bankLeft.setImageResource(R.drawable.sxjs);
                break;
            case "GNXS":
                holder.bankLeft.setImageResource(R.drawable.gnxs);
                break;
            // The last listed code. Any code added later needs its own case, along with matching
            // drawables, to get a logo.
            case "SNXS":
                holder.bankLeft.setImageResource(R.drawable.snxs);
                break;

        }

        // The returned row is the recycled or newly inflated view, now bound to the item at this
        // position.
        return convertView;
    }
}
