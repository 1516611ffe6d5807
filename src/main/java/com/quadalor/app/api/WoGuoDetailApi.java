/*
 * Requests WoGuo detail data from AppService woGuoDetail with the stored parameters.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class WoGuoDetailApi extends WoDunApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).woGuoDetail(getRequestBody(getMap()));
    }
}
