/*
 * Converts between pixels and density-independent or scale-independent units using the context's
 * display metrics, rounding by adding 0.5 before the int cast truncates.
 */
package com.quadalor.app.utils;

import android.content.Context;

public class DisplayUtils {
    public static int px2dip(Context content, float pxValus){
        final float scale =content.getResources().getDisplayMetrics().density;
        // Example: 301 px at density 2.0 gives 150.5, plus 0.5 is 151.0, so 151.
        return (int)(pxValus/scale +0.5f);
    }
    public static int dip2px(Context content, float pxValus){
        final float scale =content.getResources().getDisplayMetrics().density;
        return (int)(pxValus*scale +0.5f);
    }
    public static int px2sp(Context content, float pxValus){
        // scaledDensity also reflects the user's font size setting, unlike density.
        final float fontScale =content.getResources().getDisplayMetrics().scaledDensity;
        return (int)(pxValus/fontScale +0.5f);
    }
    public static int sp2px(Context content, float pxValus){
        final float fontScale =content.getResources().getDisplayMetrics().scaledDensity;
        return (int)(pxValus*fontScale +0.5f);
    }
}
