package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.helper.SignTransformer;

import retrofit2.Retrofit;

import rx.g_2;

/**
 * Sign-in is the one request here that swaps in SignTransformer for its response.
 */
public class SignInApi extends WoDunApi {
    @Override
    public g_2.c getCustomTransformer(Class clazz) {
        return new SignTransformer<>(clazz);
    }
    public SignInApi(BaseActivity activity) {
        super(activity);
    }

    @Override
    public g_2 getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).signIn(getRequestBody(getMap()));
    }
}
