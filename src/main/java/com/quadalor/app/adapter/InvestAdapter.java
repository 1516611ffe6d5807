/*
 * Supplies row views for a list-style AdapterView using the view-holder pattern. getView inflates
 * item_invest_layout only when no recycled view is passed in. It caches the six TextView lookups
 * in a ViewHolder stored as the view's tag, and on later calls reads that holder back instead of
 * searching the layout again. Row ids are the row positions.
 */
package com.quadalor.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadalor.app.R;

public class InvestAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Logs each call with its position and the current wall-clock millis, which shows how
        // often and in what order rows are requested while scrolling.
        Log.d("MyAdapter", "Position:"+position+"---"+String.valueOf(System.currentTimeMillis()));
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null root, so the item layout's own root layout parameters are not
            // resolved against the parent.
            convertView = ((LayoutInflater)parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.item_invest_layout,null);
            holder = new ViewHolder();

            holder.mExpectedAccumulatedEarnings = (TextView) convertView.findViewById(R.id
                    .expectedAccumulatedEarnings);
            holder.mProjectInvestTime = (TextView) convertView.findViewById(R.id
                    .projectInvestTime);
            holder.mProjectName = (TextView) convertView.findViewById(R.id
                    .projectName);
            holder.mInvestmentAmount = (TextView) convertView.findViewById(R.id
                    .investmentAmount);
            holder.mInvestmentHorizon = (TextView) convertView.findViewById(R.id
                    .investmentHorizon);
            holder.minvestmentHorizonName = (TextView) convertView.findViewById(R.id
                    .investmentHorizonName);


            // The else branch reads this tag back, so every view this method creates carries its
            // holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        return convertView;

    }

    /**
     * Holds the six TextView lookups for one inflated row and lives only as that row's tag.
     */
    class ViewHolder {
        TextView mExpectedAccumulatedEarnings;
        TextView mProjectInvestTime;
        TextView mProjectName;
        TextView mInvestmentAmount;
        TextView mInvestmentHorizon;
        TextView minvestmentHorizonName;

    }

}
