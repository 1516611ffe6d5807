/*
 * Posts the yanZhengSend request to AppService with the stored parameter map and the progress flag
 * on.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class YanZhengSendApi extends WoDunApi {
    public YanZhengSendApi(BaseActivity activity) {
        super(activity);
        setShowProgress(true);
    }

    /**
     * Always returns true, so BaseApi gets the same answer for this request whatever its state.
     */
    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).yanZhengSend(getRequestBody(getMap()));
    }
}
