package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.g_2;

/**
 * Investment detail request; no activity is passed, so progress stays unset.
 */
public class TouZiDetailApi extends WoDunApi {

    @Override
    public g_2 getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).touZiDetail(getRequestBody(getMap()));
    }
}
