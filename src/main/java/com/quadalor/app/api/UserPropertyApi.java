/*
 * Requests user property data from AppService userProperty using the stored parameter map.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class UserPropertyApi extends WoDunApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).userProperty(getRequestBody(getMap()));
    }
}
