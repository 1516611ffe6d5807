/*
 * List request to homeBD, the same endpoint HomeApi uses as its third source, but with the
 * caller's getMap() parameters.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiCaiApi extends WoDunListApi {
  
  @Override
  public Observable getObservable(Retrofit retrofit) {
    return retrofit.create(AppService.class).homeBD(getRequestBody(getMap()));
  }
}
