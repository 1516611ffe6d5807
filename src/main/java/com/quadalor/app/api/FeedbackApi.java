/*
 * Sends the getMap() parameters to the feedback endpoint; the constructor needs a BaseActivity and
 * switches the inherited show-progress flag on, and isCancel reports true.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class FeedbackApi extends WoDunApi {

    public FeedbackApi(BaseActivity mActivity) {
        super(mActivity);
        setShowProgress(true);
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).feedback(getRequestBody(getMap()));
    }
}
