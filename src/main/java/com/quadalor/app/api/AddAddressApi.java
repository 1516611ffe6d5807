/*
 * Sends the parameters collected in getMap() to the addAddress endpoint through an AppService that
 * Retrofit creates.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class AddAddressApi extends WoDunApi {

    /**
     * Requires the calling BaseActivity and switches the inherited show-progress flag on for every
     * instance; isCancel reports true.
     */
    public AddAddressApi(BaseActivity mActivity) {
        super(mActivity);
        setShowProgress(true);
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).addAddress(getRequestBody(getMap()));
    }
}
