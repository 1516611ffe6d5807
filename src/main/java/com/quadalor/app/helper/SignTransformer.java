/*
 * Decrypts one response and maps the entire decrypted text, not a nested field, onto the
 * constructor's class. The result is emitted on the main thread after io subscription. Unlike the
 * list transformer, there is no errCode check: the JSON parse and key lookups run only as a probe
 * and do not change what is emitted. Only a failure before decodeData is assigned ends the stream
 * with an error.
 */
package com.quadalor.app.helper;

import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.base.bean.BaseBean;

import com.google.gson.Gson;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignTransformer<T> implements Observable.Transformer<BaseBean, T> {


    /**
     * 加载泛型类
     */

    private Class beanClass;

    public SignTransformer(Class beanClass){
        this.beanClass = beanClass;
    }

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
                            public void onNext(BaseBean baseBean) {
                                String desResult = baseBean.getTreasureDESKey();
                                String data = baseBean.getTreasureData();
                                String decryptData = MyRSA.decryptData(desResult);

                                String decodeData = null;

                                try {
                                    decodeData = ThreeDes.decode(data, decryptData);
                                    JSONObject json = new JSONObject(decodeData);
                                    // The returned values are discarded; these calls matter only
                                    // in that they throw JSONException when a key is missing.
                                    json.getString("errCode");
                                    json.getString("errMsg");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // decodeData is still null only when ThreeDes.decode threw. If
                                    // decoding worked but parsing or a key lookup failed,
                                    // execution falls through and the text is still mapped and
                                    // emitted.
                                    if (decodeData == null) {
                                        subscriber.onError(e);
                                        return;
                                    }
                                }

                                //把解密后的数据处理为对象
                                Gson gson = new Gson();
                                Object newslist = gson.fromJson(decodeData, beanClass);
                                subscriber.onNext((T) newslist);
                            }
                        };
                    }
                });
    }
}
