/*
 * Requests the WoGuo list from AppService using the list-response transformer inherited from
 * WoDunListApi.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class WoGuoListApi extends WoDunListApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).woGuoList(getRequestBody(getMap()));
    }
}
