/*
 * Loads the current user's exchange records page by page into a refreshable list, with the base
 * class handling paging and item binding. The first request starts in the constructor, and a retry
 * listener sends it again.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.DuiHuanJiLuApi;
import com.quadalor.app.bean.DuiHuanJiLuBean;

import java.util.Map;

public class ExchangeRecordViewModel extends BaseRefreshRecyclerViewModel
{

    public ObservableField<String> title = new ObservableField<>("兑换记录");
    public ObservableField<String> emptyText = new ObservableField<>("暂无兑换记录");

    public ExchangeRecordViewModel()
    {
        // The item layout and empty bean tell the base class how each row is inflated and bound;
        // onLoad comes after super so the base class is set up first.
        super(R.layout.dui_huan_ji_lu_item, new DuiHuanJiLuBean());
        onLoad();
    }

    @Override
    public BaseApi getApi()
    {
        DuiHuanJiLuApi duiHuanJiLuApi = new DuiHuanJiLuApi();
        Map<Object, Object> requestDataMap = new ArrayMap<>();
        requestDataMap.put("userId", AccountManager.INSTANCE.getUserId());
        // Page number and size are read from the base class each time the request is built, so
        // every load or page change sends the current values.
        requestDataMap.put("pageNumber", getPage());
        requestDataMap.put("pageSize", getPageSize());
        duiHuanJiLuApi.setMap(requestDataMap);
        duiHuanJiLuApi.setBeanClass(DuiHuanJiLuBean.class);
        return duiHuanJiLuApi;
    }

    public View.OnClickListener retryListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ExchangeRecordViewModel.this.onLoad();
        }
    };

    @Override
    public void onItemClick(View view, int position, View itemView, Object object)
    {

    }

}
