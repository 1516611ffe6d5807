/*
 * Sends the getMap() parameters to the updataPayPassword endpoint; unlike the login-password
 * request, it changes neither the show-progress flag nor isCancel.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class ChangePayPasswordApi extends WoDunApi {

    public ChangePayPasswordApi(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).updataPayPassword(getRequestBody(getMap()));
    }


}
