/*
 * Turns a stream of encrypted BaseBean responses into decoded beans of type T. For each item, the
 * DES key is recovered with MyRSA and the data is decoded with ThreeDes. The decoded JSON is read
 * for errCode, errMsg and obj, and obj is parsed with Gson into the class passed to the
 * constructor. The bean is emitted only when errCode ends in "88"; otherwise the stream fails with
 * an ApiException carrying errMsg.
 */
package com.quadalor.app.helper;

import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.base.bean.BaseBean;
import app.quadalor.com.common.exception.ApiException;
import app.quadalor.com.common.utils.show.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 解密返回数据，并解析 obj 字段
 *
 * @param <T>
 */
public class AddBankTransformer<T> implements Observable.Transformer<BaseBean, T> {

    /**
     * Target class for Gson; it is a raw Class, so the cast to T in onNext is unchecked.
     */
    private Class beanClass;

    public AddBankTransformer(Class aClass) {
        this.beanClass = aClass;
    }

    @Override
    public Observable<T> call(Observable<BaseBean> baseBeanObservable) {
        // The upstream is subscribed and unsubscribed on the io scheduler, but items reach the
        // lifted operator on the Android main thread. The decryption and parsing in onNext
        // therefore run on the main thread.
        return baseBeanObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new Observable.Operator<T, BaseBean>() {


                    @Override
                    public Subscriber<? super BaseBean> call(Subscriber<? super T> subscriber) {

                        // Passing the downstream subscriber to the constructor shares its
                        // subscription, so unsubscribing downstream also unsubscribes this one.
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
                                /**
                                 * 解密编号
                                 */
                                String treasureDESKey = baseBean.getTreasureDESKey();

                                /**
                                 *  密文数据
                                 */
                                String treasureData = baseBean.getTreasureData();

                                /**
                                 * 获得解密key
                                 */
                                String key = MyRSA.decryptData(treasureDESKey);
                                // These stay null if decoding or parsing throws, and a null
                                // errCode sends the item to onError.
                                String errCode = null;
                                String errMsg = null;
                                String obj = null;
                                // getString throws when a field is absent. errCode and errMsg are
                                // read first, so a response without obj still leaves them set,
                                // with obj null.
                                try {
                                    /**
                                     * 3des解密
                                     */
                                    String s = ThreeDes.decode(treasureData, key);
                                    LogUtils.e("请求网络", "onNext: length " + s.length());
                                    JSONObject jsonObject = new JSONObject(s);
                                    errCode = jsonObject.getString("errCode");
                                    errMsg = jsonObject.getString("errMsg");
                                    obj =  jsonObject.getString("obj");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Gson gson = new Gson();
                                // Gson returns null for null input, so a failure before obj was
                                // read yields null data instead of an exception.
                                T data = (T) gson.fromJson(obj, beanClass);
                                // Success means the last two characters of errCode are 88. For
                                // example, "0088" emits the data, while "0001" or a null errCode
                                // fails with errMsg, which may itself be null.
                                if (errCode != null && errCode.substring(errCode.length() - 2).equals("88")) {
                                    subscriber.onNext(data);
                                } else {
                                    subscriber.onError(new ApiException(errMsg));
                                }
                            }
                        };
                    }


                });
    }


}
