/*
 * Requests projectDetailInfo with a body from getMap().
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class ProjectDetailApi extends WoDunApi {
    
    /**
     * Passes no activity to the base class; neither constructor changes the progress flag or
     * isCancel.
     */
    public ProjectDetailApi() {}
    
    public ProjectDetailApi(BaseActivity mActivity) {
        super(mActivity);
    }
    
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).projectDetailInfo(getRequestBody(getMap()));
    }
}
