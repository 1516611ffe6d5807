/*
 * Fetches the coupon selection list through the inherited list transformer, and answers true to
 * isCancel in every case.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class SelectCouponApi extends WoDunListApi {
    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).selectCoupon(getRequestBody(getMap()));
    }
}
