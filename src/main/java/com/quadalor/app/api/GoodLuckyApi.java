/*
 * Calls the goodLucky endpoint with a body from getMap(); only the implicit no-argument
 * constructor exists.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class GoodLuckyApi extends WoDunApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).goodLucky(getRequestBody(getMap()));
    }
}
