package mimerel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for a wheel view. Registered observers are told when the data set changes.
 */
public interface WheelViewAdapter {
    /**
     * 获得未格式列表项
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 获得一格式列表项数据
     *
     * @param index       索引位置
     * @param parent      Layout
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 观察者登记
     *
     * @param observer 观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 观察者注销
     *
     * @param observer 观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * 获取项的数量
     */
    int getItemsCount();
}
