/*
 * Caches the name, number, background and left-icon views of a bank-card row for a RecyclerView
 * adapter.
 */
package com.quadalor.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView number;
    LinearLayout bnakBg;
    ImageView bankLeft;
    CircleImageView bankRight;
    View bankView;

    public BankViewHolder(View itemView) {
        // The lookups run once per holder; bankRight and bankView are never assigned here and stay
        // null.
        super(itemView);
        name = itemView.findViewById(R.id.bankName);
        number = itemView.findViewById(R.id.bankNumber);
        bnakBg = itemView.findViewById(R.id.bankBg);
        bankLeft = itemView.findViewById(R.id.bankIconLeft);
    }

}
