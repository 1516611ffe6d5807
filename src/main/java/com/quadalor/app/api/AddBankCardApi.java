/*
 * Posts the getMap() parameters to the addBankCard endpoint and supplies an AddBankTransformer as
 * the custom transformer for the response.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.helper.AddBankTransformer;

import retrofit2.Retrofit;

import rx.Observable;

public class AddBankCardApi extends WoDunApi {

    @Override
    public Observable.Transformer getCustomTransformer(Class clazz) {
        return new AddBankTransformer(clazz);
    }

    /**
     * Only hands the activity to the base class; the show-progress flag and isCancel stay as
     * inherited.
     */
    public AddBankCardApi(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AppService.class).addBankCard(getRequestBody(getMap()));
    }
}
