/*
 * Builds the scheme plus the encoded authority (host and any port) of the configured API URL,
 * dropping its path, for use as the prefix of image paths.
 */
package app.quadalor.com.common.utils;

import android.net.Uri;

/**
 * 图片地址：服务端返回的图片路径以 / 开头，前面加接口的主机
 */
public class WoDunHttpUrl {

    public static String returnImgUrl() {
        Uri uri = Uri.parse(CommonConfig.API_URL);
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }
}
