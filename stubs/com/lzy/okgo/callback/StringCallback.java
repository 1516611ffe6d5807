// Stand-in for OkGo 2.x (com.lzy.okgo.callback.StringCallback): receives the response body as text.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /** 网络失败时 response 为 null */
    public void onError(Call call, Response response, Exception e) {
    }

    /** 响应体读不出来时先调它，再调 onError */
    public void parseError(Call call, Exception e) {
    }
}
