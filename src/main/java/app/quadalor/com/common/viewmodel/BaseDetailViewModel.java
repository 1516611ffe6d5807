/*
 * Base for detail screens. onLoad sends the subclass's API through HttpManager and stores the
 * result in an observable field. It then sets viewState to content, clears refreshing and calls
 * the two hooks in order. An error shows the error state only while nothing has been loaded.
 */
package app.quadalor.com.common.viewmodel;

import android.databinding.ObservableField;

import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;

/**
 * 详情页: onLoad 请求 getApi(), 结果放进 getDetail(), 然后依次调用 onLoadDatailNext / onLoadDatailComplete
 */
public abstract class BaseDetailViewModel<T> extends BaseViewModel {

    private final ObservableField<T> data = new ObservableField<>();

    public abstract BaseApi getApi();

    @Override
    public void onLoad() {
        super.onLoad();
        // 下拉刷新或已有数据时保留内容, 否则显示加载中
        if (!getRefreshing().get() && data.get() == null) {
            setViewState(3);
        }
        HttpManager.getInstance().bindRequest(getApi(), new CallBackListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onNext(Object result) {
                // Unchecked cast: the API result must be a T, or the failure appears later where
                // the field is read as T.
                data.set((T) result);
                setViewState(0);
                setRefreshing(false);
                // The hooks run after the data and state are set, so they can read getDetail()
                // directly.
                onLoadDatailNext();
                onLoadDatailComplete();
            }

            @Override
            public void onError(Throwable e) {
                // 已有内容时保留, 否则显示错误 (点击重试)
                setViewState(data.get() == null ? 1 : 0);
                setRefreshing(false);
            }
        });
    }

    public ObservableField<T> getDetail() {
        return data;
    }

    /**
     * 数据已放进 getDetail()
     */
    public void onLoadDatailNext() {
    }

    /**
     * 本次加载完成
     */
    public void onLoadDatailComplete() {
    }
}
