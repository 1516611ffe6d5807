/*
 * Calls the AppService woGuoAmount endpoint as a list request and answers true to isCancel in
 * every case.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class WoGuoMingXiApi extends WoDunListApi {
    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).woGuoAmount(getRequestBody(getMap()));
    }
}
