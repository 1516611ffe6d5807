/*
 * Pages through the user's investment records, shows each one in a recycler list row, and opens a
 * detail screen when a row is tapped. The base refresh-recycler view model calls getApi for every
 * page load, so the request reads the current page and page size at that moment. The constructor
 * starts the first load straight away, and retryClickListener runs the same load again.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.base.bean.MineInvestBean;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.MineTouZiApi;
import com.quadalor.app.ui.activity.wode.MineTouZiDetailActivity;

import java.util.Map;

public class MineInvestViewModel extends BaseRefreshRecyclerViewModel {

    /**
     * Icon that the layout binds for the empty-list state; it starts as the xnone_record mipmap.
     */
    public ObservableField<Integer> emptyIcon = new ObservableField<>(R.mipmap.xnone_record);



    public MineInvestViewModel() {
        super(R.layout.yi_huan_kuan_item, new MineInvestBean());


        onLoad();
    }

    @Override
    public BaseApi getApi() {
        MineTouZiApi api = new MineTouZiApi();
        Map<Object, Object> map = new ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        // Page number and page size both come from the base class's paging state, so a refresh or
        // a load-more only changes these two values.
        map.put("pageNumber", getPage());
        map.put("pageSize", getPageSize());
        // Status is always 3 here, so the server filters the records by that one status.
        map.put("status", 3);
        api.setMap(map);
        api.setBeanClass(MineInvestBean.class);

        return api;
    }


    @Override
    public void onItemClick(View itemView, int position, View clickView, Object model) {
        // The row model is cast to MineInvestBean.ResultBean, so the list items must be of that
        // type; only its order number is passed to the detail screen.
        MineTouZiDetailActivity.start(SysUtils.getActivityFromView(itemView), ((MineInvestBean.ResultBean)model).getOrderNumber());
    }

    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };


}
