/*
 * Pages through the user's capital records of type 3 and shows them in capital_record_item rows.
 * The base view model builds a new request through getApi for each load, taking the current page
 * number then, with the page size fixed at 10. Construction triggers the first load, and
 * retryClickListener repeats it after a failure or an empty result.
 */
package com.quadalor.app.viewmodel.capital;

import android.support.v4.util.ArrayMap;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.CapitalRecordApi;
import com.quadalor.app.bean.CapitalRecordBean;

import java.util.Map;

public class CapitalRecordType3ViewModel extends BaseRefreshRecyclerViewModel {

    public CapitalRecordType3ViewModel() {
        super(R.layout.capital_record_item,new CapitalRecordBean());
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        CapitalRecordApi api = new CapitalRecordApi();
        Map<Object,Object> map = new ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("pageSize", 10);
        map.put("pageNumber", getPage());
        // Only the type value, 3 here, sets this list apart from the other capital record lists.
        map.put("type", 3);
        api.setMap(map);

        api.setBeanClass(CapitalRecordBean.class);
        return api;
    }

    /**
     * Row taps do nothing, so there is no navigation from this list.
     */
    @Override
    public void onItemClick(View itemView, int position, View clickView, Object model) {

    }



    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

}
