/*
 * Sends the recharge request by wrapping the stored parameter map, common params included, in a
 * request body for AppService recharge.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class RechargeApi extends WoDunApi {
    public RechargeApi(BaseActivity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).recharge(getRequestBody(getMap()));
    }
}
