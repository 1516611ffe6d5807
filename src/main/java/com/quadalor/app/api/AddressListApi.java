/*
 * List request, via WoDunListApi, to the addressList endpoint with a body from getMap(); isCancel
 * reports true.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class AddressListApi extends WoDunListApi {

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).addressList(getRequestBody(getMap()));
    }
}
