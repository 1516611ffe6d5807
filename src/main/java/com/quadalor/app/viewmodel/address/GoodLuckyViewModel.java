/*
 * Loads the lucky-draw data for the current user. Once a load completes, it copies the prize list
 * into an observable list and writes the user's fruit count into emptyText for the bound layout.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v4.util.ArrayMap;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.GoodLuckyApi;
import com.quadalor.app.bean.GoodLuckyBean;

import java.util.Map;

public class GoodLuckyViewModel extends BaseRefreshDetailViewModel<GoodLuckyBean>
{
    public ObservableField<String> title = new ObservableField<>("幸运大抽奖");
    public ObservableField<String> emptyText = new ObservableField<>("");
    /**
     * Kept as its own observable list so the layout can observe item changes; it is refilled on
     * every completed load.
     */
    public ObservableList<GoodLuckyBean.ResultBean.PrizeListBean> prizeList = new ObservableArrayList<>();


    public GoodLuckyViewModel()
    {
        onLoad();
    }


    @Override
    public BaseApi getApi()
    {
        GoodLuckyApi goodLuckyApi = new GoodLuckyApi();
        Map<Object, Object> requestDataMap = new ArrayMap<>();
        requestDataMap.put("userId", AccountManager.INSTANCE.getUserId());
        goodLuckyApi.setMap(requestDataMap);
        goodLuckyApi.setBeanClass(GoodLuckyBean.class);
        return goodLuckyApi;
    }


    @Override
    public void onLoadDatailComplete()
    {
        super.onLoadDatailComplete();
        // Clears the old prizes before adding the newly loaded ones.
        prizeList.clear();
        prizeList.addAll(getDetail().get().getResult().getPrizeList());
        // Shows the count followed by the unit suffix, for example a fruit count of 12 becomes
        // 12颗.
        emptyText.set(getDetail().get().getResult().getFruitCount() + "颗");
    }
}
