// Stand-in for the in-house share wrapper (com.wodun.umshare.core.share.ShareBuilder), which no registry
// serves: shares the web link to each given platform through UMeng's ShareAction.
package com.wodun.umshare.core.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareBuilder {

    private SHARE_MEDIA[] mPlatforms;
    private Activity mActivity;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareBuilder setPlatforms(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareBuilder setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public ShareBuilder setShareWeb(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareBuilder setShareListener(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareBuilder build() {
        return this;
    }

    public void share() {
        for (SHARE_MEDIA platform : mPlatforms) {
            new ShareAction(mActivity).setPlatform(platform).withMedia(mWeb).setCallback(mListener).share();
        }
    }
}
