/*
 * Pages through the prizes of one category in a two-column grid. The constructor gives the base
 * class the row layout and an empty WoGuoListBean, stores the category id and title, and starts
 * the first load. getApi sends the category id with the base class's current page number and page
 * size. Clicking a loaded prize opens its exchange screen, and reloadListener runs the load again.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.WoGuoListApi;
import com.quadalor.app.bean.WoGuoListBean;
import com.quadalor.app.ui.activity.home.WoGuoDuiHuanActivity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class PrizeListViewModel extends BaseRefreshRecyclerViewModel {

    /**
     * 当前分类id
     */
    public ObservableField<Long> classId = new ObservableField<>(0L);

    public ObservableField<String> title = new ObservableField<>("");

    public LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.grid(2);

    public PrizeListViewModel(long classId,String title) {
        super(R.layout.woguo_shop_list_item, new WoGuoListBean());
        // classId must be set before onLoad, because getApi reads it when the first request is
        // built.
        this.classId.set(classId);
        this.title.set(title);
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        WoGuoListApi api = new WoGuoListApi();
        Map<Object,Object> map = new HashMap<>();
        map.put("classId",classId.get());
        map.put("pageNumber", getPage());
        map.put("pageSize", getPageSize());
        api.setMap(map);
        api.setBeanClass(WoGuoListBean.class);
        return api;
    }

    @Override
    public void onLoadListComplete() {
        super.onLoadListComplete();
    }

    @Override
    public void onItemViewSelector(ItemBinding itemBinding,int position, Object item) {
        super.onItemViewSelector(itemBinding,position, item);
    }

    @Override
    public void onItemClick(View anchor, int position, View v, Object item) {
        // Items of any other type are ignored, so only prize rows open a screen.
        if (item instanceof WoGuoListBean.ResultBean){
            WoGuoListBean.ResultBean bean = (WoGuoListBean.ResultBean) item;
            WoGuoDuiHuanActivity.start(SysUtils.getActivityFromView(anchor),bean.getId());
        }
    }

    public View.OnClickListener reloadListener = new ReloadClickListener();

    private class ReloadClickListener implements  View.OnClickListener{
        @Override
        public void onClick(View v) {
            onLoad();
        }
    }

    @BindingAdapter("setWidth")
    public static void bindItemSize(View view,WoGuoListBean.ResultBean result){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Same square sizing as the shop grid: both sides are half of the screen width minus 1dp.
        params.width = (SysUtils.getScreenWidth(view.getContext()) - view.getContext().getResources().getDimensionPixelSize(R.dimen._1dp)) / 2;
        params.height = (SysUtils.getScreenWidth(view.getContext()) - view.getContext().getResources().getDimensionPixelSize(R.dimen._1dp)) / 2;
        view.setLayoutParams(params);
    }
}
