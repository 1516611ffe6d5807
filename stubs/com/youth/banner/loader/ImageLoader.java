// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader): loads one picture into a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
