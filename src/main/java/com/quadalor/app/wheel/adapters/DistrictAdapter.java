/*
 * Feeds a wheel with district names from a list of District given at construction. The count and
 * each row's text come straight from that list, position for position.
 */
package com.quadalor.app.wheel.adapters;

import android.content.Context;

import com.quadalor.app.wheel.model.District;

import java.util.List;

public class DistrictAdapter extends WheelTextAdapter {

    private final List<District> list;

    public DistrictAdapter(Context context, List<District> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // List.get throws for an index outside 0..size-1, so callers must stay below
        // getItemsCount.
        return list.get(index).name;
    }
}
