/*
 * Applies io subscription and main-thread delivery to a stream of BaseBean values but drops every
 * item. Downstream therefore only ever receives onCompleted or onError, passed through from
 * upstream by the lifted subscriber.
 */
package com.quadalor.app.helper;

import app.quadalor.com.common.base.bean.BaseBean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 仅仅用于不需要解密的接口
 */

public class NoPassWordTransformer<T> implements Observable.Transformer<BaseBean<T>, T> {

    @Override
    public Observable<T> call(Observable<BaseBean<T>> tObservable) {
        return tObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new Observable.Operator<T, BaseBean<T>>() {
                    @Override
                    public Subscriber<? super BaseBean<T>> call(final Subscriber<? super T> subscriber) {
                        return new Subscriber<BaseBean<T>>(subscriber) {
                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(BaseBean<T> tBaseBean) {
                                // 不向下游传递数据
                            }
                        };
                    }
                });
    }
}
