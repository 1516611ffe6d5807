/*
 * Turns each emitted list of encrypted responses into one WoGuoBean for the downstream subscriber.
 * The first two entries each carry a 3DES payload whose key is itself RSA-encrypted: the key is
 * decrypted with MyRSA, the payload with ThreeDes, and the text parsed as JSON. Entry 0 supplies
 * the fruit data and decides between success and error, while entry 1 only sets the sign-in state.
 * Subscription work is scheduled on io and results are delivered on the main thread.
 */
package com.quadalor.app.helper;

import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.base.bean.BaseBean;
import app.quadalor.com.common.exception.ApiException;
import app.quadalor.com.common.utils.show.LogUtils;

import com.google.gson.Gson;
import com.quadalor.app.bean.FruitBean;
import com.quadalor.app.bean.WoGuoBean;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WoGuoTransformer<T> implements Observable.Transformer<List<BaseBean>, T> {

    private Class beanClass;

    public WoGuoTransformer(Class beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public Observable<T> call(Observable<List<BaseBean>> observable) {
        // Because observeOn comes before lift, the decryption and JSON parsing in onNext run on
        // the main thread, not on io.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new Observable.Operator<T, List<BaseBean>>() {
                    @Override
                    public Subscriber<? super List<BaseBean>> call(Subscriber<? super T> subscriber) {

                        // Passing subscriber to the constructor shares its subscription, so
                        // unsubscribing downstream also unsubscribes from upstream.
                        return new Subscriber<List<BaseBean>>(subscriber) {
                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(List<BaseBean> baseBeen) {
                                // Both values are needed because the DES key arrives RSA-encrypted
                                // and must be decrypted before the payload can be read.
                                String treasureDESKey = baseBeen.get(0).getTreasureDESKey();
                                String treasureData = baseBeen.get(0).getTreasureData();
                                String shareKey = MyRSA.decryptData(treasureDESKey);
                                String result = null;
                                try {
                                    result = ThreeDes.decode(treasureData, shareKey);

                                    JSONObject jSONObject = new JSONObject(result);
                                    String errCode = jSONObject.getString("errCode");
                                    String errMsg = jSONObject.getString("errMsg");
                                    // The result field is itself a JSON string that Gson parses
                                    // into FruitBean; getString throws if any of these three
                                    // fields is missing, which the catch below handles.
                                    String returnResult = jSONObject.getString("result");
                                    LogUtils.e("请求网络", "length " + returnResult.length());
                                    Gson gson = new Gson();
                                    FruitBean fruitBean = gson.fromJson(returnResult, FruitBean.class);
                                    WoGuoBean woGuoBean = new WoGuoBean();
                                    woGuoBean.setFruitBean(fruitBean);

                                    //判断是否已签到
                                    String treasureDESKey2 = baseBeen.get(1).getTreasureDESKey();
                                    String treasureData2 = baseBeen.get(1).getTreasureData();
                                    String shareKey2 = MyRSA.decryptData(treasureDESKey2);
                                    String result2 = ThreeDes.decode(treasureData2, shareKey2);

                                    JSONObject jSONObject2 = new JSONObject(result2);
                                    String errCode2 = jSONObject2.getString("errCode");
                                    // Code "500103" in the second response sets sign-in state 1;
                                    // any other code sets 0.
                                    if (errCode2.equals("500103")) {
                                        woGuoBean.setSignInState(1);
                                    } else {
                                        woGuoBean.setSignInState(0);
                                    }
                                    // Success is judged only by the last two characters of the
                                    // first response's code. For example, "100088" ends in "88"
                                    // and emits the bean, while "100001" emits an ApiException
                                    // carrying errMsg.
                                    if (errCode != null && errCode.substring(errCode.length() - 2).equals("88")) {
                                        subscriber.onNext((T) woGuoBean);
                                    } else {
                                        subscriber.onError(new ApiException(errMsg));
                                    }
                                } catch (Exception e) {
                                    // Any decryption, parsing or index failure is forwarded as
                                    // onError, so the subscriber never receives a partly filled
                                    // bean.
                                    e.printStackTrace();
                                    subscriber.onError(e);
                                }
                            }
                        };
                    }
                });
    }
}
