// Stand-in for UMeng Share (com.umeng.socialize.bean.SHARE_MEDIA), which no registry serves: the platforms
// the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
