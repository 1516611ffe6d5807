// Stand-in for UMeng Share (com.umeng.socialize.ShareAction), which no registry serves: the share service
// is not rebuilt, so share() reports to the callback that it was not done (no app is installed).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        // The link is dropped and nothing is sent.
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onError(mPlatform, new Throwable("没有安装" + mPlatform + "客户端"));
        }
    }
}
