/*
 * Draws the activity's decor view into a new ARGB_8888 bitmap of the same size.
 */
package com.quadalor.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截取当前界面
 */
public class ScreenCapture {

    public static Bitmap capture(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
