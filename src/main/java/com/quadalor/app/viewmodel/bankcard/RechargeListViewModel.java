/*
 * Shows the user's recharge records as a paged list whose rows use recharge_list_item. getApi
 * sends the user id with the base class's current page number and page size, so each load asks the
 * server for that slice. retryClick starts a fresh load.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.RechargeListApi;
import com.quadalor.app.bean.RechargeListBean;

import java.util.HashMap;
import java.util.Map;

public class RechargeListViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("充值记录");

    /**
     * Row taps do nothing.
     */
    @Override
    public void onItemClick(View view, int position, View v, Object item) {
    }

    /**
     * Passes the row layout and an empty RechargeListBean to the base class.
     */
    public RechargeListViewModel() {
        super(R.layout.recharge_list_item, new RechargeListBean());
    }

    public View.OnClickListener retryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    @Override
    public BaseApi getApi() {
        RechargeListApi api = new RechargeListApi();

        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("pageNumber", getPage());
        map.put("pageSize", getPageSize());
        api.setMap(map);
        api.setBeanClass(RechargeListBean.class);
        return api;
    }
}
