/*
 * Requests the list of supported banks from AppService using the inherited list-response
 * transformer.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class SupportBankApi extends WoDunListApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).supportBank(getRequestBody(getMap()));
    }
}
