/*
 * Spaces RecyclerView items. Every item gets a bottom gap of space pixels, and items get a left
 * gap except at even adapter positions.
 */
package com.quadalor.app.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShopSpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int space;

    public ShopSpaceItemDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;

        //position是2的倍数时，左侧没有间距
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0;
        }

    }
}
