/*
 * Backs the paged list of the user's withdrawals. The base class handles paging and calls getApi,
 * which sends the user id, page number and page size. retryListener reloads the list, and rows are
 * parsed into RechargeListBean.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.WithdrawListApi;
import com.quadalor.app.bean.RechargeListBean;

import java.util.HashMap;
import java.util.Map;

public class WithdrawRecordViewModel extends BaseRefreshRecyclerViewModel {
    public ObservableField<String> title = new ObservableField<>("提现记录");
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    public WithdrawRecordViewModel() {
        // The constructor sends no request, so the first load happens only when onLoad is called,
        // for example through retryListener.
        super(R.layout.withdraw_list_item, new RechargeListBean());
    }

    @Override
    public BaseApi getApi() {
        WithdrawListApi api = new WithdrawListApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("pageNumber", getPage());
        map.put("pageSize", getPageSize());
        api.setMap(map);
        api.setBeanClass(RechargeListBean.class);
        return api;
    }

    @Override
    public void onItemClick(View view, int position, View clickView, Object o) {

    }
}
