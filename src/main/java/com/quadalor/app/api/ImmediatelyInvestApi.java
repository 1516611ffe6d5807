/*
 * Sends the getMap() parameters to the immediatelyInvest endpoint; the constructor switches the
 * show-progress flag on, while isCancel stays as inherited.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class ImmediatelyInvestApi extends WoDunApi {

    public ImmediatelyInvestApi(BaseActivity mActivity) {
        super(mActivity);
        setShowProgress(true);
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).immediatelyInvest(getRequestBody(getMap()));
    }
}
