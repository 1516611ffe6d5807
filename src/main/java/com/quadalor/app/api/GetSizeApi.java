/*
 * Calls the getSize endpoint with a body from getMap() and supplies a GetSizeTransformer as the
 * custom transformer for the response.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.helper.GetSizeTransformer;

import retrofit2.Retrofit;

import rx.Observable;

public class GetSizeApi extends WoDunApi {
    
    public GetSizeApi(BaseActivity mActivity) {
        super(mActivity);
    }

    /**
     * A new transformer is built on each call, bound to the class passed in; the constructor
     * leaves the progress flag as inherited.
     */
    @Override
    public Observable.Transformer getCustomTransformer(Class clazz) {
        return new GetSizeTransformer(clazz);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).getSize(getRequestBody(getMap()));
    }
}
