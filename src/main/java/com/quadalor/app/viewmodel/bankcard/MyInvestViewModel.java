/*
 * Backs a paged, refreshable list of the user's investments. The base class drives paging and
 * calls getApi for each page. The constructor starts the first load at once, and retryListener
 * repeats it. Tapping a row opens the investment detail for that row's order number.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.base.bean.MyInvestBean;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.MineTouZiApi;
import com.quadalor.app.ui.activity.wode.MineTouZiDetailActivity;

import java.util.Map;

public class MyInvestViewModel extends BaseRefreshRecyclerViewModel {
    public ObservableField<Integer> emptyIconRes = new ObservableField<>(R.mipmap.xnone_record);
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    public MyInvestViewModel() {
        // Hands the row layout and an empty bean to the base list machinery, which uses them for
        // binding the rows.
        super(R.layout.mine_tou_zi_item, new MyInvestBean());
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        MineTouZiApi api = new MineTouZiApi();
        Map<Object, Object> map = new ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("pageNumber", getPage());
        map.put("pageSize", getPageSize());
        // The status value stays fixed at 2 for every page of this list; only the page number
        // changes between requests.
        map.put("status", 2);
        api.setMap(map);
        api.setBeanClass(MyInvestBean.class);
        return api;
    }

    @Override
    public void onItemClick(View view, int position, View clickView, Object o) {
        // The clicked item must be a MyInvestBean.ResultBean, because the cast fails for any other
        // type.
        MineTouZiDetailActivity.start(SysUtils.getActivityFromView(view),
                ((MyInvestBean.ResultBean) o).getOrderNumber());
    }
}
