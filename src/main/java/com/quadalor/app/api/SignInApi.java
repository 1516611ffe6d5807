/*
 * Posts the sign-in request to AppService with the parameters stored by setMap.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.helper.SignTransformer;

import retrofit2.Retrofit;

import rx.Observable;

public class SignInApi extends WoDunApi {
    /**
     * Returns SignTransformer for the requested class in place of the transformer BaseApi would
     * otherwise supply, so sign-in results go through their own conversion step.
     */
    @Override
    public Observable.Transformer getCustomTransformer(Class clazz) {
        return new SignTransformer<>(clazz);
    }
    public SignInApi(BaseActivity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).signIn(getRequestBody(getMap()));
    }
}
