/*
 * Requests the withdrawal list from AppService using the list-response transformer inherited from
 * WoDunListApi.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class WithdrawListApi extends WoDunListApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).withdrawList(getRequestBody(getMap()));
    }
}
