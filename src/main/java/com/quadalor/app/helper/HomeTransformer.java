/*
 * Combines four encrypted responses into one home-page object and emits it on an Rx stream. The
 * transformer subscribes upstream on the io scheduler and moves delivery to the Android main
 * thread. It then lifts an operator whose subscriber decrypts each list entry, maps it with Gson
 * and fills a HomeBean. One upstream list yields either one HomeBean or one error downstream. That
 * outcome is decided only by the errCode in the first entry's decrypted JSON.
 */
package com.quadalor.app.helper;

import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import app.quadalor.com.common.base.bean.BaseBean;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.exception.ApiException;

import com.google.gson.Gson;
import com.quadalor.app.bean.HomeBannerBean;
import com.quadalor.app.bean.HomeBean;
import com.quadalor.app.bean.HomeMoreBean;
import com.quadalor.app.bean.HomeNewsBean;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeTransformer<T> implements Observable.Transformer<List<BaseBean>, T> {

    private Class beanClass;

    public HomeTransformer(Class beanClass){
        this.beanClass = beanClass;
    }

    @Override
    public Observable<T> call(Observable<List<BaseBean>> tObservable) {
        // Because lift comes after observeOn, all the decrypting and parsing in onNext runs on the
        // main thread, not on io.
        return tObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new Observable.Operator<T, List<BaseBean>>() {
                    @Override
                    public Subscriber<? super List<BaseBean>> call(final Subscriber<? super T> subscriber) {
                        // Passing the downstream subscriber to this constructor makes both share
                        // one subscription list, so unsubscribing downstream also unsubscribes
                        // this wrapper.
                        return new Subscriber<List<BaseBean>>(subscriber) {
                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            // The list must hold at least four entries in a fixed order. Index 0
                            // is the banner, 1 the headlines, 2 the recommended products and 3 the
                            // "more" section. Each entry pairs an encrypted key string with its
                            // ciphertext.
                            @Override
                            public void onNext(List<BaseBean> baseBeanList) {

                                //轮播图
                                String desKey1 = baseBeanList.get(0).getTreasureDESKey();
                                String data1 = baseBeanList.get(0).getTreasureData();
                                //头条
                                String desKey2 = baseBeanList.get(1).getTreasureDESKey();
                                String data2 = baseBeanList.get(1).getTreasureData();
                                //理财推荐
                                String desKey3 = baseBeanList.get(2).getTreasureDESKey();
                                String data3 = baseBeanList.get(2).getTreasureData();
                                //更多
                                String desKey4 = baseBeanList.get(3).getTreasureDESKey();
                                String data4 = baseBeanList.get(3).getTreasureData();

                                // Each key string goes through MyRSA.decryptData, and the result
                                // becomes the key that ThreeDes.decode uses for the matching data
                                // below.
                                String decryptData1 = MyRSA.decryptData(desKey1);
                                String decryptData2 = MyRSA.decryptData(desKey2);
                                String decryptData3 = MyRSA.decryptData(desKey3);
                                String decryptData4 = MyRSA.decryptData(desKey4);

                                try {
                                    //解码后结果
                                    String s1 = ThreeDes.decode(data1, decryptData1);
                                    String s2 = ThreeDes.decode(data2, decryptData2);
                                    String s3 = ThreeDes.decode(data3, decryptData3);
                                    String s4 = ThreeDes.decode(data4, decryptData4);


                                    //解析数据
                                    Gson gson = new Gson();
                                    // Each decoded string is mapped as a whole onto its own bean
                                    // class, and the four beans are then attached to one HomeBean.
                                    HomeBannerBean homeBannerBean = gson.fromJson(s1, HomeBannerBean.class);
                                    HomeNewsBean homeNewsBean = gson.fromJson(s2,HomeNewsBean.class);
                                    LiCaiBean homeBDBean = gson.fromJson(s3,LiCaiBean.class);
                                    HomeMoreBean homeMoreBean = gson.fromJson(s4,HomeMoreBean.class);
                                    HomeBean homeBean = new HomeBean();
                                    homeBean.setHomeBannerBean(homeBannerBean);
                                    homeBean.setHomeNewsBean(homeNewsBean);
                                    homeBean.setHomeBDBean(homeBDBean);
                                    homeBean.setNoBean(homeMoreBean);
                                    // The first entry is decoded again from the same key and data
                                    // as s1. The status checked below is therefore the banner
                                    // response's own errCode; the other three entries' codes are
                                    // never inspected.
                                    String desKey = baseBeanList.get(0).getTreasureDESKey();
                                    String data = baseBeanList.get(0).getTreasureData();
                                    String decryptData = MyRSA.decryptData(desKey);
                                    String decodeData = ThreeDes.decode(data, decryptData);

                                    JSONObject json = new JSONObject(decodeData);
                                    // 状态码
                                    String errCode = json.getString("errCode");
                                    String errMsg = json.getString("errMsg");
                                    // Success means errCode ends in "88". For example, "000088"
                                    // gives substring "88" and emits the HomeBean, while "000001"
                                    // gives "01" and raises an ApiException carrying errMsg. A
                                    // code shorter than two characters makes substring throw,
                                    // which the catch also forwards.
                                    if (errCode != null && errCode.substring(errCode.length() - 2).equals("88")) {
                                        // The cast is unchecked under erasure, so a T other than
                                        // HomeBean fails only later, when downstream code uses the
                                        // value.
                                        subscriber.onNext((T) homeBean);
                                    } else {
                                        ApiException exception = new ApiException(errMsg);
                                        subscriber.onError(exception);
                                    }
                                } catch (Exception e) {
                                    // Any exception from decoding, Gson or JSON access ends the
                                    // stream with that exception instead of a value.
                                    e.printStackTrace();
                                    subscriber.onError(e);
                                }
                            }
                        };
                    }
                });
    }
}
