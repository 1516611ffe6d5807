/*
 * Sends the getMap() parameters to the loginXinLang endpoint; the constructor only passes the
 * BaseActivity to the base class.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class LoginXinLangApi extends WoDunApi {

    public LoginXinLangApi(BaseActivity mActivity) {
        super(mActivity);
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).loginXinLang(getRequestBody(getMap()));
    }
}
