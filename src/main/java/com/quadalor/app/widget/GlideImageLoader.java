/*
 * Banner image loader that hands each item to Glide as a string, showing the activity_load image
 * while loading and when loading fails.
 */
package com.quadalor.app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadalor.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide轮播Banner
 */

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(String.valueOf(path)).placeholder(R.mipmap.activity_load).error(R.mipmap.activity_load).into(imageView);
    }
}
