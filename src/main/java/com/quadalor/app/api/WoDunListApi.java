/*
 * Base for list requests: subclasses inherit CustomListTransformer for their responses, with the
 * progress flag on when an activity is given.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;

import com.quadalor.app.helper.CustomListTransformer;

import rx.Observable;

public abstract class WoDunListApi extends WoDunApi {
    /**
     * Builds a new CustomListTransformer for the requested class on each call.
     */
    @Override
    public Observable.Transformer getCustomTransformer(Class clazz) {
        return new CustomListTransformer<>(clazz);
    }
    public WoDunListApi(BaseActivity activity) {
        super(activity);
        setShowProgress(true);
    }

    public WoDunListApi() {
    }
}
