/*
 * Serves as the banner library's image loader. It converts each path to a string and hands it to
 * Picasso, which shows a placeholder drawable until the image arrives.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 描述: Banner图片加载
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        //网络加载图片
        Picasso.with(context).load(String.valueOf(path)).placeholder(R.drawable.placeholder).into(imageView);
    }
}
