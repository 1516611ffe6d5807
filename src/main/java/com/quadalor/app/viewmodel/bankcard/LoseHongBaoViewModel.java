/*
 * Lists the user's expired red packets. It uses the same HongBaoApi as HongBaoViewModel but sends
 * money as an empty string. onLoadListComplete keeps only packets whose status is non-zero and
 * switches to view state 2 when none remain. retryClick reloads; no footer is added and row clicks
 * are ignored.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.HongBaoApi;
import com.quadalor.app.bean.HongBaoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 失效红包
 */

public class LoseHongBaoViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("失效红包");

    public ObservableField<String> emptyText = new ObservableField<>("您没有失效红包");
    public ObservableField<Integer> emptyIcon = new ObservableField<>(R.mipmap.xnone_redbag);

    public View.OnClickListener retryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    public LoseHongBaoViewModel() {
        super(R.layout.lose_hong_bao_item, new HongBaoBean());
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        // A page size of 10000 asks for all packets in one page.
        setPageSize(10000);
        HongBaoApi hongBaoApi = new HongBaoApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        // Sends money as an empty string, where the usable list sends 1.
        map.put("money", "");
        hongBaoApi.setMap(map);
        hongBaoApi.setBeanClass(HongBaoBean.class);
        return hongBaoApi;
    }

    @Override
    public void onLoadListComplete() {
        super.onLoadListComplete();

        List<HongBaoBean.ResultBean> clist = new ArrayList<>();
        clist.clear();
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof HongBaoBean.ResultBean) {
                    // This is the inverse of HongBaoViewModel's filter: statuses [0, 1, 2] leave
                    // the last two, and non-ResultBean entries are dropped.
                    if (((HongBaoBean.ResultBean) items.get(i)).getStatus() == 0) {
                        continue;
                    }
                    clist.add(((HongBaoBean.ResultBean) items.get(i)));
                }
            }
        }
        items.clear();
        items.addAll(clist);
        if (items.size() == 0) {
            // Also reached when the server returns only status-0 packets, since all of them are
            // filtered out.
            setViewState(2);
        }
    }

    @Override
    public void onItemViewSelector(ItemBinding i, int position, Object item) {
        super.onItemViewSelector(i, position, item);
    }

    @Override
    public void onItemClick(View clickView, int position, View view, Object item) {
    }
}
