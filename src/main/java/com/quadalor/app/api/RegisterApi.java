/*
 * Posts registration data to AppService register: the map passed to setMap, plus common params, is
 * sent as the request body.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class RegisterApi extends WoDunApi {
    public RegisterApi(BaseActivity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).register(getRequestBody(getMap()));
    }
}
