/*
 * Fetches the current user's woGuoAmount and signInState at the same time and zips the two
 * responses into one List<BaseBean>, which a WoGuoTransformer then handles.
 */
package com.quadalor.app.api;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.bean.BaseBean;

import com.quadalor.app.api.seivices.AppService;
import com.quadalor.app.helper.WoGuoTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func2;

public class MineWoGuoApi extends WoDunApi {
  @Override
  public Observable.Transformer getCustomTransformer(Class clazz) {
    return new WoGuoTransformer(clazz);
  }
  
  @Override
  public Observable getObservable(Retrofit retrofit) {
    Map<String, Object> param = new HashMap<>();
    AppService appService = retrofit.create(AppService.class);
    
    // The user id is read once, when getObservable runs, and this one map feeds both request
    // bodies.
    param.put("userId", AccountManager.INSTANCE.getUserId());
    Observable<? extends BaseBean> woGuo = appService.woGuoAmount(getRequestBody(param));
    Observable<BaseBean> signIn = appService.signInState(getRequestBody(param));
    
    // Index 0 holds the woGuoAmount result and index 1 the sign-in state; the list is emitted only
    // after both requests have emitted.
    return Observable.zip(woGuo, signIn, new Func2<BaseBean, BaseBean, List<BaseBean>>() {
      @Override
      public List<BaseBean> call(BaseBean baseBean1, BaseBean baseBean2) {
        List<BaseBean> list = new ArrayList<>();
        list.add(baseBean1);
        list.add(baseBean2);
        return list;
      }
    });
    
  }
}
