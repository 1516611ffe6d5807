package app.quadalor.com.common.http.listener;

/**
 * 请求的回调（主线程）：成功 onNext；失败 onError（提示已由 HttpManager 显示）
 */
public abstract class CallBackListener<T> {

    public abstract void onNext(T result);

    /**
     * Empty by default, so callers that only need success can leave it out.
     */
    public void onError(Throwable e) {
    }
}
