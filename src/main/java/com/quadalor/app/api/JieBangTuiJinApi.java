/*
 * Sends the getMap() parameters to the jieBangTuiJin endpoint; the constructor only passes the
 * BaseActivity to the base class.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class JieBangTuiJinApi extends WoDunApi {

    public JieBangTuiJinApi(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).jieBangTuiJin(getRequestBody(getMap()));
    }
}
