/*
 * Asks AppService sendMsg to send an SMS, using the parameters given to setMap together with the
 * common params merged in there.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class SendSmsApi extends WoDunApi {
    public SendSmsApi(BaseActivity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).sendMsg(getRequestBody(getMap()));
    }
}
