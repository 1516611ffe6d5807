/*
 * Requests one investment detail from AppService touZiDetail; has only the no-argument
 * constructor.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class TouZiDetailApi extends WoDunApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).touZiDetail(getRequestBody(getMap()));
    }
}
