package app.quadalor.com.common.http.listener;

/**
 * 请求成功的回调（主线程）
 */
public interface CallBackListener<T> {

    void onNext(T result);
}
