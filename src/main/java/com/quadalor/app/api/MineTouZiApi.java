/*
 * List request to the mineTouZi endpoint with a body from getMap().
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class MineTouZiApi extends WoDunListApi {
  
  /**
   * Passes no activity and leaves the progress flag alone, whereas the activity constructor
   * switches it on.
   */
  public MineTouZiApi() {
  }
  
  public MineTouZiApi(BaseActivity mActivity) {
    super(mActivity);
    setShowProgress(true);
  }
  
  @Override
  public Observable getObservable(Retrofit retrofit) {
    return retrofit.create(AppService.class).mineTouZi(getRequestBody(getMap()));
  }
}
