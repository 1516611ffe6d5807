/*
 * Feeds a wheel with province names from a list of Province given at construction. The count and
 * each row's text come straight from that list, position for position.
 */
package com.quadalor.app.wheel.adapters;

import android.content.Context;

import com.quadalor.app.wheel.model.Province;

import java.util.List;

public class ProvinceAdapter extends WheelTextAdapter {

    private final List<Province> list;

    public ProvinceAdapter(Context context, List<Province> list) {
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
