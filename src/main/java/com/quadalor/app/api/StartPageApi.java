package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.g_2;

/**
 * Start page request; it has no activity, so progress is never set to true.
 */
public class StartPageApi extends WoDunApi {
    @Override
    public g_2 getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).startpage(getRequestBody(getMap()));
    }
}
