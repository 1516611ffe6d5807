/*
 * Manages the current user's address list. It loads all addresses and lets each row set a default,
 * open the edit screen, or delete after confirmation, reloading the list after every successful
 * change. Rows reach these methods because onItemViewSelector binds this view model into each item
 * layout. Deletions are also posted on the RxBus under RequestCodes.requestSixth with code 101.
 * scrollListener sums vertical movement into scrollY, and a completed first-page load publishes
 * that sum in scrollDistance and resets it.
 */
package com.quadalor.app.viewmodel.address2;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.api.AddressListApi;
import com.quadalor.app.api.DeleteAddressApi;
import com.quadalor.app.api.SetDefaultAddressApi;
import com.quadalor.app.bean.AddressListBean;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.ui.activity.set.AddAddressActivity;
import com.quadalor.app.ui.activity.set.AddressChangeActivity;
import com.quadalor.app.ui.dialog.AlertDialogFragment;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ShippingAddressViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("收货地址");
    public ObservableField<String> emptyText = new ObservableField<>("<font color = '#8E9293'> 暂无地址</font>");
    public ObservableField<Integer> emptyImage = new ObservableField<>(R.mipmap.xnone_redbag);
    /**
     * Published copy of the accumulated offset, set only when a first-page load completes.
     */
    public ObservableField<Integer> scrollDistance = new ObservableField<>(0);
    /**
     * Running total of the vertical scroll deltas from scrollListener, reset to 0 after each
     * publish.
     */
    private int scrollY = 0;

    public ShippingAddressViewModel() {
        super(R.layout.shipping_address_item, new AddressListBean());
        onLoad();
    }

    public void setDefaultAddress(final View view, final AddressListBean.ResultBean data) {
        // An address whose status is already 1 gets no request, so tapping the current default
        // does nothing.
        if (data.getStatus() != 1) {
            SetDefaultAddressApi setDefaultAddressApi = new SetDefaultAddressApi((BaseActivity) SysUtils.getActivityFromView(view));
            Map<Object, Object> map = new ArrayMap<>();
            map.put("id", data.getId());
            map.put("userId", AccountManager.INSTANCE.getUserId());
            map.put("status", 1);
            setDefaultAddressApi.setMap(map);
            setDefaultAddressApi.setBeanClass(NoBean.class);
            HttpManager.getInstance().bindRequest(setDefaultAddressApi, new CallBackListener() {
                @Override
                public void onNext(Object data) {
                    ToastUtils.getInstance().showToast("已设为默认");
                    // A full reload refreshes every row's status after the server change.
                    ShippingAddressViewModel.this.onLoad();
                }
            });
        }
    }

    public void openAddAddress(View view) {
        AddAddressActivity.start(SysUtils.getActivityFromView(view));
    }

    public void openEditAddress(View view, AddressListBean.ResultBean bean) {
        AddressChangeActivity.start(SysUtils.getActivityFromView(view), bean);
    }

    public void confirmDelete(final View anchor, final AddressListBean.ResultBean bean) {
        // Deletion runs from the listener given to setCancelButton; the button set by setOkButton
        // has no listener here.
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(anchor))
                .setTitle("确认删除地址?")
                .setOkButton("取消").setCancelButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteAddressApi deleteApi = new DeleteAddressApi((BaseActivity) SysUtils.getActivityFromView(anchor));
                Map<Object, Object> map = new ArrayMap<>();
                map.put("id", bean.getId());
                deleteApi.setMap(map);
                deleteApi.setBeanClass(NoBean.class);
                HttpManager.getInstance().bindRequest(deleteApi, new CallBackListener() {
                    @Override
                    public void onNext(Object data) {
                        // Subscribers on requestSixth receive the deleted bean with code 101, and
                        // then this list reloads.
                        RxBus.getDefault().post(RequestCodes.requestSixth, new RxBusBaseMessage(101, bean));
                        ShippingAddressViewModel.this.onLoad();
                        ToastUtils.getInstance().showToast("已删除");
                    }
                });
            }
        })
                .show();
    }


    @Override
    public BaseApi getApi() {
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
        // Only a first-page load publishes and resets the offset. Example: scrolling down 300 and
        // then up 50 leaves scrollY at 250. After the reload, scrollDistance becomes 250 and
        // scrollY becomes 0. If that distance is then applied with scrollBy, the resulting
        // onScrolled adds 250 back, so scrollY again matches the list's position.
        if (getPage() == 1) {
            scrollDistance.set(scrollY);
            scrollY = 0;
        }
    }

    @Override
    public void onItemViewSelector(ItemBinding binding, int viewType, Object model) {
        super.onItemViewSelector(binding, viewType, model);
        // Clearing first keeps extras from earlier items off this binding; each row then receives
        // this view model as shippingAddressViewModel.
        binding.clearExtras().bindExtra(BR.shippingAddressViewModel, this);
    }

    /**
     * Whole-row taps do nothing; row actions go through the view model bound in
     * onItemViewSelector.
     */
    @Override
    public void onItemClick(View view, int position, View childView, Object data) {

    }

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
     * Data-binding adapter for addOnScrollListenerOther: it attaches the listener on each call and
     * skips a null one.
     */
    @BindingAdapter("addOnScrollListenerOther")
    public static void addScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener onRefreshListener) {
        if (onRefreshListener != null) {
            recyclerView.addOnScrollListener(onRefreshListener);
        }
    }

    /**
     * Data-binding adapter for scrollBy: it scrolls vertically by the given distance and does
     * nothing for 0 or negative values, so a reset offset never moves the list.
     */
    @BindingAdapter("scrollBy")
    public static void scrollListBy(RecyclerView recyclerView, int distance) {
        if (distance > 0)
            recyclerView.scrollBy(0, distance);

    }

    /**
     * dy is positive when scrolling down and negative when scrolling up, so scrollY holds the net
     * vertical movement since the last reset.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY = scrollY + dy;
        }
    };
}
