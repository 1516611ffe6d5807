/*
 * Subclass of the support pull-to-refresh layout that adds no behaviour, only the constructors for
 * code and XML inflation.
 */
package app.quadalor.com.common.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 列表页的下拉刷新布局, 刷新状态由 BindingRefreshConfig 绑定
 */
public class CustomerSwipeRefreshLayout extends SwipeRefreshLayout {

    public CustomerSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
