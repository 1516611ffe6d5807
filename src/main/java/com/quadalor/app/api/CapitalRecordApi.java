/*
 * List request to the capitalRecord endpoint with a body from getMap(); isCancel and progress stay
 * as the base class sets them.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class CapitalRecordApi extends WoDunListApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).capitalRecord(getRequestBody(getMap()));
    }
}
