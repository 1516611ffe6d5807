/*
 * Abstract base for requests whose responses go through a NewListTransformer; it leaves
 * getObservable to subclasses.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.helper.NewListTransformer;

import rx.Observable;

public abstract class NewListApi extends WoDunApi {
    
    
    @Override
    public Observable.Transformer getCustomTransformer(Class clazz) {
        return new NewListTransformer(clazz);
    }
    
    public NewListApi(BaseActivity mActivity) {
        super(mActivity);
        setShowProgress(true);
    }
    
    /**
     * Unlike the activity constructor, this one leaves the show-progress flag untouched.
     */
    public NewListApi() {
    
    }
}
