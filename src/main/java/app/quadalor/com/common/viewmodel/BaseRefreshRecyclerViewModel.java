/*
 * Paged list on top of the base list model. onLoad restarts at page 1, and the scroll listener
 * calls onLoadMore at the bottom, which adds a load-more footer and requests the next page. Each
 * request gets an increasing id, so only the latest response is applied. A first-page result
 * replaces the data, while later pages remove the footer and append. hasMore is true when a page
 * comes back full, and it gates further loading.
 */
package app.quadalor.com.common.viewmodel;

import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import app.quadalor.com.common.R;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;

import java.util.Collections;
import java.util.List;

/**
 * 分页下拉刷新列表: onLoad 加载第一页, 滑到底部且还有更多时加载下一页 (加载中显示加载更多尾部).
 * 接口返回 CommonListBean, getList() 为本页数据; 第一页为空时 viewState 为 2
 */
public abstract class BaseRefreshRecyclerViewModel extends BaseRecyclerViewModel {

    private int page = 1;
    /**
     * Used here only to judge hasMore; the request gets its paging through getApi, which can read
     * getPage() and getPageSize().
     */
    private int pageSize = 10;
    private boolean loading;
    /**
     * Counter that tags each request; callbacks whose id is no longer current are ignored.
     */
    private int requestId;
    private final ObservableBoolean hasMore = new ObservableBoolean(false);

    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            onLoad();
        }
    };

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Loads only on a downward scroll that has reached the end, with no request running
            // and more pages expected; canScrollVertically(1) is false at the bottom.
            if (dy > 0 && !loading && hasMore.get() && !recyclerView.canScrollVertically(1)) {
                onLoadMore();
            }
        }
    };

    /**
     * @param listBean 接口返回类型的空实例, 子类以此声明返回的是哪种 CommonListBean
     */
    public BaseRefreshRecyclerViewModel(int itemLayoutId, CommonListBean listBean) {
        super(itemLayoutId);
    }

    public abstract BaseApi getApi();

    /**
     * 加载第一页
     */
    @Override
    public void onLoad() {
        super.onLoad();
        // A running next-page request has left a load-more footer, and its response will now be
        // ignored, so the footer is removed here.
        if (loading && page > 1) {
            removeLastFooter();
        }
        page = 1;
        // 下拉刷新时列表保留, 其他情况显示加载中
        if (!getRefreshing().get()) {
            setViewState(3);
        }
        load();
    }

    /**
     * 加载下一页
     */
    public void onLoadMore() {
        page++;
        addFooter(R.layout.ssrl_footer_loadmore_layout, "loadmore");
        load();
    }

    private void load() {
        loading = true;
        // Incrementing the id makes every earlier in-flight callback stale, such as a page 2 reply
        // that arrives after a refresh has started.
        final int id = ++requestId;
        HttpManager.getInstance().bindRequest(getApi(), new CallBackListener() {
            @Override
            public void onNext(Object result) {
                if (id != requestId) {
                    return;
                }
                // The cast requires the request from getApi to produce a CommonListBean.
                onLoadListNext((CommonListBean) result);
            }

            @Override
            public void onError(Throwable e) {
                if (id != requestId) {
                    return;
                }
                onLoadListError();
            }
        });
    }

    /**
     * 加载失败: 第一页显示错误 (点击重试); 下一页去掉加载更多尾部, 再滑到底部时重新加载这一页
     */
    private void onLoadListError() {
        if (page == 1) {
            setViewState(1);
        } else {
            removeLastFooter();
            // Stepping back lets the next scroll to the bottom request the same page again.
            page--;
        }
        setRefreshing(false);
        loading = false;
    }

    private void onLoadListNext(CommonListBean result) {
        // A null list is treated as empty.
        List<?> list = result.getList() == null ? Collections.emptyList() : result.getList();
        if (page == 1) {
            clearData();
        } else {
            removeLastFooter();
        }
        addData(list);
        // Example with a page size of 10: 10 rows mean another page may exist, while 7 rows end
        // paging. A last page of exactly 10 rows leads to one more request, which returns empty.
        hasMore.set(list.size() >= pageSize);
        // The empty state applies only to page 1; an empty later page just ends paging.
        setViewState(page == 1 && list.isEmpty() ? 2 : 0);
        setRefreshing(false);
        loading = false;
        onLoadListComplete();
    }

    /**
     * 一页数据已放入 items 之后调用
     */
    public void onLoadListComplete() {
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ObservableBoolean getHasMore() {
        return hasMore;
    }

    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    @Override
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }
}
