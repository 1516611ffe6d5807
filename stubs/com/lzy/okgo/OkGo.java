// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo), which no registry serves: posts through OkHttp.
// The system property quadalor.host (e.g. "127.0.0.1:8080") sends every request to http://<that host>.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    /** 设置后，所有请求的 scheme、host 和 port 都换成 http://<该值> */
    public static final String HOST_PROPERTY = "quadalor.host";

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
