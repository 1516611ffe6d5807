// Stand-in for the in-house share wrapper (com.wodun.umshare.share.ShareUtils), which no registry serves:
// a builder over core.share.ShareBuilder.
package com.wodun.umshare.share;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.wodun.umshare.core.share.ShareBuilder;

public class ShareUtils {

    public interface OnShareResultListener extends UMShareListener {
    }

    private final ShareBuilder mShareBuilder;

    private ShareUtils(ShareBuilder shareBuilder) {
        mShareBuilder = shareBuilder;
    }

    public void share() {
        mShareBuilder.share();
    }

    public static class Builder {

        private final ShareBuilder mShareBuilder = new ShareBuilder();

        public Builder setPlatforms(SHARE_MEDIA... platforms) {
            mShareBuilder.setPlatforms(platforms);
            return this;
        }

        public Builder setActivity(Activity activity) {
            mShareBuilder.setActivity(activity);
            return this;
        }

        public Builder setMedia(UMWeb web) {
            mShareBuilder.setShareWeb(web);
            return this;
        }

        public Builder setShareResultListener(OnShareResultListener listener) {
            mShareBuilder.setShareListener(listener);
            return this;
        }

        public ShareUtils build() {
            return new ShareUtils(mShareBuilder);
        }
    }
}
