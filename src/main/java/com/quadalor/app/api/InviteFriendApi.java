/*
 * Calls the inviteFriends endpoint with a body from getMap().
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class InviteFriendApi extends WoDunApi {
  
  
  /**
   * Unlike the other constructor, this one passes no activity to the base class.
   */
  public InviteFriendApi() {
  }
  
  public InviteFriendApi(BaseActivity mActivity) {
    super(mActivity);
  }
  
  @Override
  public Observable getObservable(Retrofit retrofit) {
    return retrofit.create(AppService.class).inviteFriends(getRequestBody(getMap()));
  }
}
