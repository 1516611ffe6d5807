// Stand-in for UMeng Share (com.umeng.socialize.media.UMImage): a picture to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
