/*
 * Loads the current user's addresses into a recycler list and acts as a picker. Tapping an item
 * posts it on the RxBus under RequestCodes.requestSixth and closes the screen, and an empty result
 * posts a blank entry on the same channel. The base class drives loading: it calls getApi to build
 * each request and onLoadListComplete afterward. The click listeners open the add and manage
 * screens.
 */
package com.quadalor.app.viewmodel.address2;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.AddressListApi;
import com.quadalor.app.bean.AddressListBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.ui.activity.set.AddAddressActivity;
import com.quadalor.app.ui.activity.set.ShippingAddressActivity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddressListViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("收货地址");
    public ObservableField<String> manageText = new ObservableField<>("管理");
    public ObservableField<String> emptyText = new ObservableField<>("<font color = '#8E9293'> 暂无地址</font>");


    public AddressListViewModel() {
        super(R.layout.address_list_item, new AddressListBean());
        // Loading starts as soon as the view model is built, so no caller has to trigger the first
        // fetch.
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        // The page size is set on the base class each time a request is built, before the request
        // object is returned.
        setPageSize(10000);
        AddressListApi addressListApi = new AddressListApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        addressListApi.setMap(map);
        addressListApi.setBeanClass(AddressListBean.class);
        return addressListApi;
    }

    @Override
    public void onLoadListComplete() {
        super.onLoadListComplete();
        // view state 2: the list came back empty
        if (getViewState().get() == 2) {
            // Code 100 carries a freshly constructed ResultBean rather than an address from the
            // server.
            RxBus.getDefault().post(RequestCodes.requestSixth, new RxBusBaseMessage(100, new AddressListBean.ResultBean()));
        }
    }

    @Override
    public void onItemViewSelector(ItemBinding binding, int viewType, Object model) {
        super.onItemViewSelector(binding, viewType, model);
    }

    @Override
    public void onItemClick(View view, int position, View childView, Object data) {
        // Items that are not ResultBean instances are ignored, so nothing is posted and the screen
        // stays open.
        if (data instanceof AddressListBean.ResultBean) {
            AddressListBean.ResultBean bean = (AddressListBean.ResultBean) data;
            // The chosen address goes out with code 0 before the activity is finished.
            RxBus.getDefault().post(RequestCodes.requestSixth, new RxBusBaseMessage(0, bean));
            SysUtils.getActivityFromView(view).finish();
        }
    }

    public void openAddAddress(View view) {
        AddAddressActivity.start(SysUtils.getActivityFromView(view));
    }

    /**
     * Re-runs the same load that the constructor starts.
     */
    public View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    public View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AddAddressActivity.start(SysUtils.getActivityFromView(v));
        }
    };

    /**
     * Opens ShippingAddressActivity, while openAddAddress and addClickListener both open
     * AddAddressActivity.
     */
    public View.OnClickListener manageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShippingAddressActivity.start(SysUtils.getActivityFromView(v));
        }
    };

}
