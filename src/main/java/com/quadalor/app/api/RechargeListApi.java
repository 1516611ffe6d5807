package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.g_2;

/**
 * Recharge list; it uses the no-argument constructor, so no activity is passed up and progress is
 * left unset.
 */
public class RechargeListApi extends WoDunListApi {
    @Override
    public g_2 getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).rechargeList(getRequestBody(getMap()));
    }
}
