/*
 * Posts the real-name request: the map given to setMap, with common params merged in, goes as a
 * request body to AppService realName.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class RealNameApi extends WoDunApi {
    public RealNameApi(BaseActivity activity) {
        super(activity);
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).realName(getRequestBody(getMap()));
    }
}
