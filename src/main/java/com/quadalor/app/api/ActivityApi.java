/*
 * Fetches data from the homeBanner endpoint, the same call HomeApi makes first, sending a body
 * built from getMap(); isCancel reports true.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class ActivityApi extends WoDunListApi {

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).homeBanner(getRequestBody(getMap()));
    }
}
