/*
 * Feeds a wheel with city names from a list of City given at construction. The count and each
 * row's text come straight from that list, position for position.
 */
package com.quadalor.app.wheel.adapters;

import android.content.Context;

import com.quadalor.app.wheel.model.City;

import java.util.List;

public class CityAdapter extends WheelTextAdapter {

    private final List<City> list;

    public CityAdapter(Context context, List<City> list) {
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
