/*
 * Shared ViewModel state for data-bound screens: an observable view state and error message, a
 * refreshing flag, Rx subscriptions tied to the screen's lifetime, and an optional listener for
 * messages to the hosting screen. destroy releases both the subscriptions and the listener.
 */
package app.quadalor.com.common.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有 ViewModel 的基类.
 * viewState: 0 内容, 1 错误, 2 空, 3 加载中 (不显示内容), 4 加载中 (保留内容); 由 ProgressFrameLayout 显示
 */
public class BaseViewModel {

    /**
     * 宿主 (BaseActivity / BaseFragment / BaseDialogFragment) 接收 ViewModel 的通知
     */
    public interface OnViewModelNotifyListener {
        void onViewModelNotify(Bundle data, int code);
    }

    /**
     * Starts at 0, so content shows until a subclass's onLoad switches to a loading state.
     */
    private final ObservableInt viewState = new ObservableInt(0);
    private final ObservableField<String> errorMsg = new ObservableField<>();
    /**
     * Bound two ways to the swipe layout; a pull sets it true before onLoad runs, which is how the
     * loaders tell a pull from a first load.
     */
    private final ObservableBoolean refreshing = new ObservableBoolean(false);
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private OnViewModelNotifyListener notifyListener;

    /**
     * Does nothing by default; the subclasses shown call super first and then start their request.
     */
    public void onLoad() {
    }

    public ObservableInt getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState.set(state);
    }

    public ObservableField<String> getErrorMsg() {
        return errorMsg;
    }

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshing.set(isRefreshing);
    }

    public void setOnViewModelNotifyListener(OnViewModelNotifyListener listener) {
        notifyListener = listener;
    }

    /**
     * 通知宿主界面, code 由宿主解释
     */
    public void onViewModelNotify(Bundle data, int code) {
        // Calls made before a listener is set, or after destroy, are dropped.
        if (notifyListener != null) {
            notifyListener.onViewModelNotify(data, code);
        }
    }

    /**
     * 订阅在 destroy 时取消
     */
    public void addSub(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * 界面销毁时由宿主调用
     */
    public void destroy() {
        // clear unsubscribes everything but leaves the composite usable, so addSub after destroy
        // still accepts subscriptions.
        subscriptions.clear();
        notifyListener = null;
    }
}
