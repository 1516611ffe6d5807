/*
 * Data binding adapters that attach decorations and click and scroll listeners to a RecyclerView,
 * and wire the refreshing flag of a custom swipe layout both ways. The setter pushes ViewModel
 * state to the view, and the inverse adapter reads it back. The refresh listener fires the change
 * event before calling the screen's handler.
 */
package app.quadalor.com.common.utils.refresh;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import app.quadalor.com.common.widget.CustomerSwipeRefreshLayout;

/**
 * 列表和下拉刷新的绑定方法; refreshing 为双向绑定
 */
public class BindingRefreshConfig {

    @BindingAdapter("itemDecoration")
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        // Removing first stops a rebind of the same decoration from adding it twice; a null value
        // leaves existing decorations untouched.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @BindingAdapter("onItemClick")
    public static void addOnItemClick(RecyclerView recyclerView, RecyclerViewItemClickSupport.OnItemClickListener listener) {
        // addTo reuses the support object already tagged on the view, so a repeated bind only
        // replaces the listener.
        RecyclerViewItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener);
    }

    @BindingAdapter("onScrollListener")
    public static void addOnScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener listener) {
        // The same remove-then-add guard as for decorations keeps one listener registered once per
        // RecyclerView.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            recyclerView.addOnScrollListener(listener);
        }
    }

    @BindingAdapter("supportsChangeAnimations")
    public static void setSupportsChangeAnimations(RecyclerView recyclerView, boolean supportsChangeAnimations) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only SimpleItemAnimator exposes this switch; passing false stops the change animation
        // when a row changes. Other animators are left unchanged.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(supportsChangeAnimations);
        }
    }

    @BindingAdapter("refreshing")
    public static void setRefreshing(CustomerSwipeRefreshLayout layout, boolean refreshing) {
        // Skipping equal values avoids restarting the spinner and avoids sending an unchanged
        // value back around the two-way binding.
        if (layout.isRefreshing() != refreshing) {
            layout.setRefreshing(refreshing);
        }
    }

    @InverseBindingAdapter(attribute = "refreshing")
    public static boolean isRefreshing(CustomerSwipeRefreshLayout layout) {
        // The generated binding reads this when refreshingAttrChanged fires, and writes the view's
        // state into the bound field.
        return layout.isRefreshing();
    }

    /**
     * 下拉时先把 refreshing 写回 ViewModel, 再调用 listener
     */
    @BindingAdapter(value = {"onRefreshListener", "refreshingAttrChanged"}, requireAll = false)
    public static void setOnRefreshListener(CustomerSwipeRefreshLayout layout, final SwipeRefreshLayout.OnRefreshListener listener,
                                            final InverseBindingListener refreshingAttrChanged) {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Firing onChange first turns the ViewModel's refreshing field true before the
                // listener runs. As a result, onLoad sees a pull and keeps the current content
                // instead of showing the loading state.
                if (refreshingAttrChanged != null) {
                    refreshingAttrChanged.onChange();
                }
                // requireAll is false, so either attribute may be absent and arrive as null.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }
}
