/*
 * Runs a BaseApi request and delivers its result to a CallBackListener on the main thread.
 * bindRequest builds a Retrofit instance on the shared OkHttpClient for the api's base URL,
 * applies the api's transformer for its bean class, switches to the main thread and subscribes a
 * RequestSubscriber. When the api has an activity, that subscriber shows an optional progress
 * dialog and watches activity lifecycle callbacks. Completion, error, dialog cancel and the
 * activity's destruction all go through finish, which dismisses the dialog and unregisters the
 * callbacks.
 */
package app.quadalor.com.common.http;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.exception.ApiException;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.utils.show.ToastUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 发起请求：Retrofit + RxJava，请求中显示进度框，页面销毁时取消请求，结果在主线程回调
 */
public class HttpManager {

    private static volatile HttpManager INSTANCE;
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads once it is published.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    public void bindRequest(BaseApi api, CallBackListener listener) {
        // A new Retrofit is built for each request so each api can use its own base URL, while the
        // OkHttpClient is shared.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(api.getBaseUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        Observable observable = api.getObservable(retrofit)
                .compose(api.getCustomTransformer(api.getBeanClass()))
                .observeOn(AndroidSchedulers.mainThread());
        // Subscribing starts the request; the subscriber's constructor has already shown the
        // progress dialog by then.
        observable.subscribe(new RequestSubscriber(api, listener));
    }

    private static class RequestSubscriber extends Subscriber<Object>
            implements Application.ActivityLifecycleCallbacks, DialogInterface.OnCancelListener {

        private final CallBackListener mListener;
        private final BaseActivity mActivity;
        private ProgressDialog mProgressDialog;

        RequestSubscriber(BaseApi api, CallBackListener listener) {
            mListener = listener;
            mActivity = api.getActivity();
            // Without an activity there is no dialog and no lifecycle tracking, so the request can
            // only end by completing or failing.
            if (mActivity == null) {
                return;
            }
            mActivity.getApplication().registerActivityLifecycleCallbacks(this);
            if (api.isShowProgress()) {
                mProgressDialog = new ProgressDialog(mActivity);
                mProgressDialog.setMessage("加载中...");
                // The dialog is cancelable only when the api's isCancel returns true; touching
                // outside it never cancels.
                mProgressDialog.setCancelable(api.isCancel());
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setOnCancelListener(this);
                mProgressDialog.show();
            }
        }

        @Override
        public void onNext(Object result) {
            mListener.onNext(result);
        }

        @Override
        public void onCompleted() {
            finish();
        }

        @Override
        public void onError(Throwable e) {
            // The dialog is closed before the toast and before the listener's onError runs, so the
            // listener sees the page without the dialog.
            finish();
            LogUtils.e("请求网络", String.valueOf(e));
            // 返回数据无法解密或解析时 ApiException 没有 errMsg: 显示通用提示
            if (e instanceof ApiException && e.getMessage() != null) {
                ToastUtils.getInstance().showToast(e.getMessage());
            } else {
                ToastUtils.getInstance().showToast("网络异常，请稍后重试");
            }
            mListener.onError(e);
        }

        /**
         * 用户取消进度框：取消请求
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            // Unsubscribing stops delivery, so neither onNext nor onError reaches the listener
            // after a cancel.
            unsubscribe();
            finish();
        }

        /**
         * 所在页面销毁：取消请求
         */
        @Override
        public void onActivityDestroyed(Activity activity) {
            // Callbacks arrive for every activity in the application, so only the request's own
            // activity is matched.
            if (activity == mActivity) {
                unsubscribe();
                finish();
            }
        }

        private void finish() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            if (mActivity != null) {
                mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
