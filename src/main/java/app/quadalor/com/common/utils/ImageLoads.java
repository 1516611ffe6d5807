/*
 * Loads a URL or a resource id into an ImageView with Glide, using placeholder and error images.
 * The ImageView overloads use the view's own context.
 */
package app.quadalor.com.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片,placeholder 为加载中的图,error 为失败的图,0 表示不设
 */
public class ImageLoads {

    public static void loadImage(ImageView imageView, String url, int placeholder, int error) {
        loadImage(imageView.getContext(), url, imageView, placeholder, error);
    }

    public static void loadImage(ImageView imageView, int resId, int placeholder, int error) {
        loadImage(imageView.getContext(), resId, imageView, placeholder, error);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        // Glide.with(context) ties the load to that context's lifecycle, so with an activity
        // context the load stops when the activity is destroyed.
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(resId).placeholder(placeholder).error(error).into(imageView);
    }
}
