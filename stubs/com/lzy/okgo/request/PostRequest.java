// Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest): a JSON POST with headers, sent with OkHttp;
// the callback runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final OkHttpClient sClient = new OkHttpClient();

    private final Request.Builder mBuilder = new Request.Builder();
    private RequestBody mBody;

    public PostRequest(String url) {
        String host = System.getProperty(OkGo.HOST_PROPERTY);
        if (host != null) {
            int start = url.indexOf("://") + 3;
            int end = url.indexOf('/', start);
            url = "http://" + host + (end < 0 ? "" : url.substring(end));
        }
        mBuilder.url(url);
    }

    public PostRequest<T> headers(String key, String value) {
        // A header whose name is no HTTP token (the older screens pass the value first) is ignored by a web
        // server, but the backend stand-in's JDK server refuses the whole request: such a header is not sent.
        if (key.matches("[!#$%&'*+.^_`|~0-9A-Za-z-]+")) {
            mBuilder.header(key, value);
        }
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        mBody = RequestBody.create(JSON, json.toString());
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        sClient.newCall(mBuilder.post(mBody).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.isSuccessful()) {
                                callback.onSuccess(body, call, response);
                            } else {
                                callback.onError(call, response, new IllegalStateException("HTTP " + response.code()));
                            }
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.parseError(call, e);
                            callback.onError(call, response, e);
                        }
                    });
                }
            }
        });
    }
}
