/*
 * Passes each BaseBean straight through, cast to T, with the same io subscription and main-thread
 * delivery as the decrypting transformers. No decryption, parsing or status check happens, so
 * downstream receives the raw response object.
 */
package com.quadalor.app.helper;

import app.quadalor.com.common.base.bean.BaseBean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 测试用，数据原样传递
 */

public class TestTransformer<T> implements Observable.Transformer<BaseBean, T> {

    private Class beanClass;

    public TestTransformer(Class beanClass){
        this.beanClass = beanClass;
    }

    /**
     * Termination events are forwarded unchanged. The wrapper shares the downstream subscription
     * through its constructor argument.
     */
    @Override
    public Observable<T> call(Observable<BaseBean> tObservable) {
        return tObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new Observable.Operator<T, BaseBean>() {
                    @Override
                    public Subscriber<? super BaseBean> call(final Subscriber<? super T> subscriber) {
                        return new Subscriber<BaseBean>(subscriber) {
                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(BaseBean bean) {
                                // The cast is unchecked under erasure, so it never fails here. A T
                                // that BaseBean does not fit fails only when downstream code uses
                                // the value as T.
                                subscriber.onNext((T) bean);
                            }
                        };
                    }
                });
    }
}
