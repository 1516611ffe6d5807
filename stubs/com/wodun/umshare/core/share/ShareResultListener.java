// Stand-in for the in-house share wrapper (com.wodun.umshare.core.share.ShareResultListener): the same
// four outcomes as UMeng's listener.
package com.wodun.umshare.core.share;

import com.umeng.socialize.UMShareListener;

public interface ShareResultListener extends UMShareListener {
}
