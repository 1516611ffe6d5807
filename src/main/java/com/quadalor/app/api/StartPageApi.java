/*
 * Requests start-page data; built through the no-argument constructor, so WoDunApi sets no
 * progress flag.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class StartPageApi extends WoDunApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).startpage(getRequestBody(getMap()));
    }
}
