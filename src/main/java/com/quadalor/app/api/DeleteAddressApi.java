/*
 * Sends the getMap() parameters to the deleteAddress endpoint; the constructor needs a
 * BaseActivity and switches the inherited show-progress flag on, and isCancel reports true.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteAddressApi extends WoDunApi {

    public DeleteAddressApi(BaseActivity mActivity) {
        super(mActivity);
        setShowProgress(true);
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).deleteAddress(getRequestBody(getMap()));
    }
}
