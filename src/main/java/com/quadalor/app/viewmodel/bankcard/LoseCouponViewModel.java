/*
 * Lists the user's expired coupons. It loads with the same parameters as UsableCouponViewModel,
 * then onLoadListComplete keeps only coupons whose status is not 0. When nothing remains, the view
 * state switches to 2 for the emptyText and emptyIcon display, and retryClick reloads. No footer
 * is added, and row clicks are ignored.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.SelectCouponApi;
import com.quadalor.app.bean.SelectCouponBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 失效加息券
 */

public class LoseCouponViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("失效加息券");

    public ObservableField<String> emptyText = new ObservableField<>("您没有失效加息券");
    public ObservableField<Integer> emptyIcon = new ObservableField<>(R.mipmap.xnone_redbag);

    public View.OnClickListener retryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };


    public LoseCouponViewModel() {
        super(R.layout.mine_lose_coupon_item, new SelectCouponBean());
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        // A page size of 10000 asks for all coupons in one page.
        setPageSize(10000);
        SelectCouponApi selectCouponApi = new SelectCouponApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("money", "");
        // Requests status 0 just as the usable list does; the split into expired entries happens
        // on the client in onLoadListComplete.
        map.put("status", 0);
        map.put("projectId", "");
        selectCouponApi.setMap(map);
        selectCouponApi.setBeanClass(SelectCouponBean.class);
        return selectCouponApi;
    }

    @Override
    public void onLoadListComplete() {
        super.onLoadListComplete();

        List<SelectCouponBean.ResultBean> clist = new ArrayList<>();
        clist.clear();
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof SelectCouponBean.ResultBean) {
                    // This is the complement of UsableCouponViewModel's filter: statuses [0, 2, 3]
                    // leave the last two.
                    if (((SelectCouponBean.ResultBean) items.get(i)).getStatus() != 0) {
                        clist.add(((SelectCouponBean.ResultBean) items.get(i)));
                    }
                }
            }
        }
        items.clear();
        items.addAll(clist);
        if (items.size() == 0) {
            // If every returned coupon has status 0, the list ends up empty and still switches to
            // state 2.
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
