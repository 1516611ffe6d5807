/*
 * List request to the selectHongBao endpoint with a body from getMap(); isCancel reports true.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class HongBaoApi extends WoDunListApi {

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).selectHongBao(getRequestBody(getMap()));
    }
}
