/*
 * Base for these request classes: callers fill a parameter map through setMap, which adds the
 * common params, and each subclass's getObservable posts getMap() as a request body.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.show.LogUtils;

import java.util.Map;

public abstract class WoDunApi<T> extends BaseApi<T> {
    /**
     * Left null until setMap runs, so getMap returns null before that.
     */
    public Map<Object,Object> map;
    public Map<Object, Object> getMap() {
        return map;
    }


    /**
     * Changes the caller's own map in place; a null map throws NullPointerException at the first
     * log call, and a common param overwrites a caller key that has the same name.
     */
    public void setMap(Map<Object, Object> map) {
        LogUtils.e("请求网络",map.toString());
        map.putAll(getCommenParams());
        LogUtils.e("请求网络",map.toString());
        this.map = map;
    }


    public WoDunApi(BaseActivity activity) {
        super(activity);
        setShowProgress(true);
    }
    public WoDunApi() {
    }
}
