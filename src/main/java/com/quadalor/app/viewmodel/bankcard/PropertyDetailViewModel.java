/*
 * Loads the user's property summary through UserPropertyApi and exposes its result to the layout
 * through result. Each successful load also stores realMoney() in shared preferences under
 * "can_yu_er", so any reader of that key sees the last loaded value.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.SharePreUtil;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.UserPropertyApi;
import com.quadalor.app.bean.UserPropertyBean;

import java.util.HashMap;
import java.util.Map;

public class PropertyDetailViewModel extends BaseRefreshDetailViewModel<UserPropertyBean>{

    public ObservableField<String> title=new ObservableField<>("资产明细");
    public ObservableField<UserPropertyBean.ResultBean> result=new ObservableField<>();

    public PropertyDetailViewModel() {
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        UserPropertyApi api=new UserPropertyApi();
        Map<Object,Object>map=new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(UserPropertyBean.class);
        return api;
    }

    @Override
    public void onLoadDatailNext() {
        super.onLoadDatailNext();
        // Assumes the loaded response carries a non-null result; otherwise the realMoney() call
        // below throws NullPointerException.
        result.set(getDetail().get().getResult());
        SharePreUtil.putString(CommonConfig.APPLICATION,"can_yu_er",result.get().realMoney());
    }

}
