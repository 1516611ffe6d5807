/*
 * Posts the touZiReturn request to AppService, with the progress flag turned off for this request.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class TouZiReturnApi extends WoDunApi{
    public TouZiReturnApi(BaseActivity activity) {
        super(activity);
        // Has to run after super, because WoDunApi(activity) has just set the flag to true;
        // swapping the order would leave it true.
        setShowProgress(false);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).touZiReturn(getRequestBody(getMap()));
    }
}
