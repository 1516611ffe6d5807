/*
 * Calls the jieBang endpoint with a body from getMap() and supplies a SignTransformer as the
 * custom transformer for the response.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.helper.SignTransformer;

import retrofit2.Retrofit;

import rx.Observable;

public class JieBangApi extends WoDunApi {

    public JieBangApi(BaseActivity mActivity) {
        super(mActivity);
    }

    /**
     * A new transformer is built on each call, bound to the class passed in.
     */
    @Override
    public Observable.Transformer getCustomTransformer(Class clazz) {
        return new SignTransformer(clazz);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).jieBang(getRequestBody(getMap()));
    }
}
