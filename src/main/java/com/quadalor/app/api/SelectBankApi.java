/*
 * Requests bank selection from AppService, and can be built with an activity or without one.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class SelectBankApi extends WoDunApi {

    public SelectBankApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * Skips the WoDunApi(activity) path, so WoDunApi never turns the progress flag on here.
     */
    public SelectBankApi() {
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).selectBank(getRequestBody(getMap()));
    }
}
