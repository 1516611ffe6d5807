/*
 * Calls the versionUpdate endpoint with a body from getMap(); with no constructor declared, only
 * the implicit no-argument one exists.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class CheckAppVersionApi extends WoDunApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).versionUpdate(getRequestBody(getMap()));
    }

}
