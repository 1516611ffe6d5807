/*
 * Adds a pull-to-refresh listener that reruns onLoad, and a lazy load that runs only while no
 * detail has been loaded.
 */
package app.quadalor.com.common.viewmodel;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 可下拉刷新的详情页
 */
public abstract class BaseRefreshDetailViewModel<T> extends BaseDetailViewModel<T> {

    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            onLoad();
        }
    };

    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    /**
     * 延迟加载: 还没有数据时才加载
     */
    public void loadLazy() {
        // The check is on the detail field, so after a failed first load a later call tries again.
        if (getDetail().get() == null) {
            onLoad();
        }
    }
}
