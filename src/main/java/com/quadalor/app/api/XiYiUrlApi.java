/*
 * Requests the XiYi URL from AppService getXiYiUrl, posting the stored parameter map.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;

import retrofit2.Retrofit;

import rx.Observable;

public class XiYiUrlApi extends WoDunApi {
    public XiYiUrlApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * Always returns true, so BaseApi gets the same answer for this request in every state.
     */
    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).getXiYiUrl(getRequestBody(getMap()));
    }
}
