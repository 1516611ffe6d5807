package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.g_2;

/**
 * Coupon list; it is parsed by CustomListTransformer and isCancel is always true.
 */
public class SelectCouponApi extends WoDunListApi {
    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public g_2 getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).selectCoupon(getRequestBody(getMap()));
    }
}
