/*
 * List request to the woGuoDuiHuanJiLu endpoint with a body from getMap(); isCancel and progress
 * stay as inherited.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class DuiHuanJiLuApi extends WoDunListApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).woGuoDuiHuanJiLu(getRequestBody(getMap()));
    }
}
