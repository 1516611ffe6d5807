/*
 * Posts a withdrawal to AppService withdraw; the progress flag is on, already set by WoDunApi and
 * set again here.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class WithdrawApi extends WoDunApi{
    public WithdrawApi(BaseActivity activity) {
        super(activity);
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).withdraw(getRequestBody(getMap()));
    }
}
