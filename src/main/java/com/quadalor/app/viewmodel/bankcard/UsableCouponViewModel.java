/*
 * Lists the user's usable coupons. It requests status 0 through SelectCouponApi and fills the
 * list. onLoadListComplete keeps only coupons whose status is 0, switches to view state 2 when
 * none remain, and appends a footer once getHasMore is false. Tapping that footer, or the
 * emptyText link through loseCouponClick, opens the expired coupon screen.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.SelectCouponApi;
import com.quadalor.app.bean.SelectCouponBean;
import com.quadalor.app.ui.activity.wode.LoseCouponActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 可用加息券
 */

public class UsableCouponViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("加息券");

    /**
     * Contains HTML font markup, so the bound view has to render it as HTML for the two colours to
     * appear.
     */
    public ObservableField<String> emptyText = new ObservableField<>("<font color = '#8E9293'> 没有更多的加息券!</font><font color = '#4A86FF'>查看失效加息券></font>");
    public ObservableField<Integer> emptyIcon = new ObservableField<>(R.mipmap.xnone_redbag);

    public View.OnClickListener retryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    /**
     * Opens the expired coupon list from the link in the empty hint.
     */
    public View.OnClickListener loseCouponClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoseCouponActivity.start(SysUtils.getActivityFromView(v));
        }
    };

    public UsableCouponViewModel() {
        super(R.layout.mine_coupon_item, new SelectCouponBean());
        // Loading starts as soon as the view model is created.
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
        // LoseCouponViewModel sends these same parameters; the two screens differ only in the
        // client-side status filter.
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
        // Keeps entries that are SelectCouponBean.ResultBean with status 0. For example, statuses
        // [0, 2, 0] leave two items.
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof SelectCouponBean.ResultBean) {
                    if (((SelectCouponBean.ResultBean) items.get(i)).getStatus() == 0) {
                        clist.add(((SelectCouponBean.ResultBean) items.get(i)));
                    }
                }
            }
        }
        items.clear();
        items.addAll(clist);
        if (items.size() == 0) {
            // Reached whenever filtering leaves nothing, even if the server returned only
            // non-zero-status coupons.
            setViewState(2);
        }
        // The footer is added after filtering so it follows the kept coupons. The "x" is only the
        // footer's item value.
        if (getHasMore().get() == false) {
            addFooter(R.layout.coupon_footer, "x");
        }
    }


    @Override
    public void onItemViewSelector(ItemBinding i, int position, Object item) {
        super.onItemViewSelector(i, position, item);
    }

    @Override
    public void onItemClick(View clickView, int position, View view, Object item) {
        // A click counts as the footer only when a footer exists and position is the last index of
        // getItems(). For example, size 3 matches position 2; other rows do nothing.
        if (getFooterSize() != 0 && getItems().size() == position + 1) {
            LoseCouponActivity.start(SysUtils.getActivityFromView(clickView));
        }
    }
}
