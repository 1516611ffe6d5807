/*
 * List request to the inviteFriendsList endpoint with a body from getMap(); progress and isCancel
 * stay as inherited.
 */
package com.quadalor.app.api;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class InviteFriendsListApi extends WoDunListApi {


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).inviteFriendsList(getRequestBody(getMap()));
    }
}
