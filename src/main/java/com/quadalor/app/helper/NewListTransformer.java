/*
 * Decrypts one response, pulls its "result" JSON string and maps it onto the class given to the
 * constructor. Upstream work is subscribed on io. After observeOn, the lifted subscriber does the
 * key decryption, ThreeDes decoding and Gson mapping on the main thread. The errCode suffix
 * decides whether downstream sees the mapped object or an ApiException.
 */
package com.quadalor.app.helper;

import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.base.bean.BaseBean;
import app.quadalor.com.common.exception.ApiException;

import com.google.gson.Gson;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewListTransformer<T> implements Observable.Transformer<BaseBean,T> {
    /**
     * 加载泛型类
     */
    private Class beanClass;

    public NewListTransformer(Class beanClass){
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
                                // The decrypted key is the ThreeDes key used inside the try.
                                String decryptData = MyRSA.decryptData(desResult);

                                String result = null;
                                String errCode = null;
                                String errMsg = null;

                                // Failures here are only printed, and each string keeps whatever
                                // it held before the throw. Because result is read first, a
                                // missing "result" key leaves errCode null as well. That sends the
                                // response down the ApiException path, whose message may then be
                                // null.
                                try {
                                    String decodeData = ThreeDes.decode(data, decryptData);
                                    JSONObject json = new JSONObject(decodeData);
                                    //获得接口result
                                    result = json.getString("result");
                                    errCode = json.getString("errCode");
                                    errMsg = json.getString("errMsg");



                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //把result处理为数据
                                Gson gson = new Gson();
                                // Gson returns null for a null input string, so this line does not
                                // throw when the try failed before result was set.
                                Object newslist = gson.fromJson(result, beanClass);
                                // This uses the same suffix rule as the home transformer: "100088"
                                // emits the mapped object, "100001" emits ApiException(errMsg).
                                if (errCode != null && errCode.substring(errCode.length()-2).equals("88")){
                                    subscriber.onNext((T) newslist);
                                }else{
                                    ApiException exception = new ApiException(errMsg);
                                    subscriber.onError(exception);
                                }
                            }
                        };
                    }
                });
    }
}
