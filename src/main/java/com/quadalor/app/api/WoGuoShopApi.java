/*
 * Requests WoGuo shop data from AppService with no progress shown.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class WoGuoShopApi extends WoDunApi{
    /**
     * Returns false whatever setShowProgress has stored.
     */
    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).woGuoShop(getRequestBody(getMap()));
    }
}
