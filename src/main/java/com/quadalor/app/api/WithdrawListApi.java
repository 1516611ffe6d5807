package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.g_2;

/**
 * Withdrawal list; responses are parsed as a list.
 */
public class WithdrawListApi extends WoDunListApi {
    @Override
    public g_2 getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).withdrawList(getRequestBody(getMap()));
    }
}
