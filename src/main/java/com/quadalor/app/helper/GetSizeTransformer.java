/*
 * Turns an RxJava stream of encrypted response wrappers into a stream of typed beans. For each
 * wrapper, the RSA helper decrypts a key string, and that key 3DES-decrypts the payload. The JSON
 * inside must carry a success code before its "result" field is parsed by Gson into the class
 * given at construction. A decode or status failure reaches the downstream subscriber as onError
 * instead of a value.
 */
package com.quadalor.app.helper;

import android.util.Log;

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

public class GetSizeTransformer <T> implements Observable.Transformer<BaseBean, T> {

    /**
     * Raw Class handed to Gson, so the cast to T at emission is unchecked.
     */
    private Class beanClass;

    public GetSizeTransformer(Class aClass) {
        this.beanClass = aClass;
    }

    @Override
    public Observable<T> call(Observable<BaseBean> baseBeanObservable) {
        // Because lift comes after observeOn, the decryption and parsing in onNext run on the
        // Android main thread, not on io.
        return baseBeanObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new Observable.Operator<T, BaseBean>() {

                    @Override
                    public Subscriber<? super BaseBean> call(Subscriber<? super T> subscriber) {


                       // Passing the downstream subscriber to the constructor shares its
                       // subscription list, so unsubscribing downstream also unsubscribes
                       // upstream.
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
                               // Set only once the JSON parses; every failure path returns before
                               // Gson reads it.
                               String result = null;
                               try {
                                   /**
                                    * 3des解密，并取出result字段
                                    */
                                   String decode = ThreeDes.decode(treasureData,key);
                                   // Logs only the length of the decrypted text, not its content.
                                   Log.e("请求返回数据：", "length " + decode.length());
                                   JSONObject jsonObject = new JSONObject(decode);
                                   result = jsonObject.getString("result");
                                   String errCode = jsonObject.getString("errCode");
                                   String errMsg = jsonObject.getString("errMsg");
                                   // Success means errCode ends in "88": "0088" passes, while
                                   // "0001" fails with errMsg. A code shorter than two characters
                                   // makes substring throw, and the catch turns that into onError.
                                   if (!errCode.substring(errCode.length() - 2).equals("88")) {
                                       subscriber.onError(new ApiException(errMsg));
                                       return;
                                   }

                               } catch (Exception e) {
                                   e.printStackTrace();
                                   // Returning here keeps a failed response from also emitting a
                                   // bean.
                                   subscriber.onError(e);
                                   return;
                               }

                               Gson gson =new Gson();
                            subscriber.onNext((T) gson.fromJson(result, beanClass));

                           }
                       };


                    }


                });
    }


}
