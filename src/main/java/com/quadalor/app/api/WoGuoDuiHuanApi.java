/*
 * Posts the WoGuoDuiHuan request to AppService, sending the map given to setMap with common params
 * merged.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class WoGuoDuiHuanApi extends WoDunApi{
    public WoGuoDuiHuanApi(BaseActivity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).woGuoDuiHuan(getRequestBody(getMap()));
    }
}
