/*
 * Fetches the bankCardList endpoint with a body built from getMap().
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class BankCardListApi extends WoDunApi {

    public BankCardListApi(BaseActivity mActivity) {
        super(mActivity);
    }
    /**
     * Skips super(mActivity), so no activity reaches the base class; neither constructor changes
     * the show-progress flag.
     */
    public BankCardListApi() {
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).bankCardList(getRequestBody(getMap()));
    }
}
