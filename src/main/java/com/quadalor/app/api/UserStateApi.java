/*
 * Requests the user state from AppService getUserState, sending the stored parameter map.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class UserStateApi extends WoDunApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).getUserState(getRequestBody(getMap()));
    }
}
