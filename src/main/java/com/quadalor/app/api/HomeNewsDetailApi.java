/*
 * Requests homeNewsDetail with a body from getMap(); the constructor only passes the BaseActivity
 * on, so progress and isCancel stay as inherited.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class HomeNewsDetailApi extends WoDunApi {

    public HomeNewsDetailApi(BaseActivity mActivity) {
        super(mActivity);
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).homeNewsDetail(getRequestBody(getMap()));
    }
}
