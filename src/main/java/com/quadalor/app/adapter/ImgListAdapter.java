/*
 * Shows a product's pictures as a list, one image per row. Picasso loads each image from a fixed
 * host prefix plus the entry's URL path. The list comes from setPicListBeen, and a null list shows
 * no rows.
 */
package com.quadalor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.quadalor.app.bean.GoingProductBean;

import java.util.List;

public class ImgListAdapter extends BaseAdapter {

    private List<GoingProductBean.ResultBean.PicListBean> mPicListBeen;

    public void setPicListBeen(List<GoingProductBean.ResultBean.PicListBean> picListBeen) {
        mPicListBeen = picListBeen;
    }

    @Override
    public int getCount() {
        return mPicListBeen == null ? 0 : mPicListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mPicListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so every bind starts a fresh image load into a new
        // ImageView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);

        ImageView img = inflate.findViewById(R.id.img);
        Picasso.with(parent.getContext()).load("http://www.app-host.example"+mPicListBeen.get(position).getUrl()).into(img);

        return inflate;
    }
}
