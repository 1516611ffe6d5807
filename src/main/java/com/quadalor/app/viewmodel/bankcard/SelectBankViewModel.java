/*
 * Lists the banks the user can pick from and returns the choice over the RxBus. getApi builds the
 * bank-list request, and the constructor loads it straight away. A tap posts the chosen bank and
 * closes the screen, so the caller reads the result from a bus subscription rather than an
 * activity result.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.api.SelectBankApi;
import com.quadalor.app.bean.SelectBankBean;

import java.util.HashMap;
import java.util.Map;

public class SelectBankViewModel extends BaseRefreshRecyclerViewModel {
    public ObservableField<String> title = new ObservableField<>("支持银行");
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    public SelectBankViewModel() {
        super(R.layout.support_bank_item, new SelectBankBean());
        onLoad();
    }


    @Override
    public BaseApi getApi() {
        // Raises the base class's page size to 10000 before each request, while the request itself
        // sends only userId and no paging parameters.
        setPageSize(10000);
        SelectBankApi api = new SelectBankApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(SelectBankBean.class);
        return api;
    }

    @Override
    public void onLoadListComplete() {
        super.onLoadListComplete();
    }

    @Override
    public void onItemClick(View view, int position, View clickView, Object o) {
        SelectBankBean.ResultBean bean = (SelectBankBean.ResultBean) o;
        // Wraps the bean in an RxBusBaseMessage with code 0 under requestSecond, so a subscriber
        // on that code receives the selected ResultBean.
        RxBus.getDefault().post(RequestCodes.requestSecond, new RxBusBaseMessage(0, bean));
        // The activity is finished only after the selection has been posted.
        SysUtils.getActivityFromView(view).finish();
    }
}
