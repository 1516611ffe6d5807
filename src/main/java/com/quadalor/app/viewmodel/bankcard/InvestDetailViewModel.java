/*
 * Loads one investment order's details and shows them as a single list: a header row bound to this
 * view model, then one row per repayment plan entry. The order number passed in is kept in
 * subtitle, and getApi reads it back on each request, so a reload always fetches whatever order
 * subtitle holds. onLoadDatailComplete copies the result into detail and replaces collectItems,
 * and mergedItems carries that change to the RecyclerView.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v4.util.ArrayMap;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.api.TouZiDetailApi;
import com.quadalor.app.bean.TouZiDetailBean;

import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class InvestDetailViewModel extends BaseRefreshDetailViewModel<TouZiDetailBean> {

    public ObservableField<String> title = new ObservableField<>("我的投资");
    public ObservableField<String> subtitle = new ObservableField<>("");

    public ObservableField<TouZiDetailBean.ResultBean> detail = new ObservableField<>();
    public LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();
    //回款计划列表
    public ObservableList<TouZiDetailBean.ResultBean.CollectListBean> collectItems = new ObservableArrayList<>();
    //合并
    public MergeObservableList<Object> mergedItems = new MergeObservableList<>()
            .insertItem(this)
            .insertList(collectItems);

    /**
     * The header row uses layout mine_tou_zi_detail_head with variable id 10; each plan entry
     * clears any extras and binds BR.viewModel to mine_tou_zi_detail_item.
     */
    public OnItemBindClass<Object> itemBinding = new OnItemBindClass<>()
            .map(InvestDetailViewModel.class, 10, R.layout.mine_tou_zi_detail_head)
            .map(TouZiDetailBean.ResultBean.CollectListBean.class, new OnItemBind<TouZiDetailBean.ResultBean.CollectListBean>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, TouZiDetailBean.ResultBean.CollectListBean item) {
                    itemBinding.clearExtras().set(BR.viewModel, R.layout.mine_tou_zi_detail_item);
                }
            });

    // 加载失败时点击重试
    public View.OnClickListener onTryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    /**
     * subtitle must be set before onLoad, because getApi sends it as orderNumber.
     */
    public InvestDetailViewModel(String orderNumber) {
        subtitle.set(orderNumber);
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        TouZiDetailApi api = new TouZiDetailApi();
        Map<Object, Object> map = new ArrayMap<>();

        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("orderNumber", subtitle.get());
        api.setMap(map);
        api.setBeanClass(TouZiDetailBean.class);
        return api;
    }

    @Override
    public void loadLazy() {
        super.loadLazy();
    }

    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();

        detail.set(getDetail().get().getResult());
        // Clearing before addAll replaces the plan rows on every reload instead of appending to
        // them.
        collectItems.clear();
        collectItems.addAll(getDetail().get().getResult().getCollectList());
    }
}
