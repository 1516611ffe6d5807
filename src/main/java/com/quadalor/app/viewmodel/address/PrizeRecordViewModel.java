/*
 * Lists the signed-in user's fruit history page by page. The base class gets the row layout and an
 * empty WoGuoMingXiBean, and getApi sends the user id with the current page number and page size.
 * The constructor starts no load itself, row clicks do nothing, and reloadListener calls onLoad.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.WoGuoMingXiApi;
import com.quadalor.app.bean.WoGuoMingXiBean;

import java.util.HashMap;
import java.util.Map;

public class PrizeRecordViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("沃果明细");
    public ObservableField<String> emptyText = new ObservableField<>("暂无明细");

    public PrizeRecordViewModel() {
        super(R.layout.wo_guo_ming_xi_item, new WoGuoMingXiBean());
    }

    @Override
    public BaseApi getApi() {
        WoGuoMingXiApi api = new WoGuoMingXiApi();
        Map<Object, Object> map = new HashMap<>();
        // The history is requested for the signed-in user, paged by the base class's page number
        // and size.
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("pageNumber", getPage());
        map.put("pageSize", getPageSize());
        api.setMap(map);
        api.setBeanClass(WoGuoMingXiBean.class);
        return api;
    }

    @Override
    public void onItemClick(View view, int position, View v, Object item) {

    }

    public View.OnClickListener reloadListener = new ReloadClickListener();

    private class ReloadClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            onLoad();
        }
    }
}
