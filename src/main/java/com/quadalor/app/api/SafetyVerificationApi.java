/*
 * Sends the safety-verification request to AppService with the stored parameter map and the
 * progress flag on.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class SafetyVerificationApi extends WoDunApi {
    public SafetyVerificationApi(BaseActivity activity) {
        super(activity);
        setShowProgress(true);
    }

    /**
     * Returns true in every case, whatever state the request is in when BaseApi asks.
     */
    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).safetyVerification(getRequestBody(getMap()));
    }
}
