/*
 * Loads the user's coupons for one amount and project, keeps those with status 0, and lets the
 * user pick one. The constructor stores money, projectId and the id chosen earlier, then calls
 * onLoad, which builds its request through getApi. When the list arrives, onLoadListComplete
 * filters the rows and records where the chosen coupon sits. onItemClick uses that position to
 * reset the old row's background, posts the pick or an empty bean on RxBus, and closes the page
 * after a short delay.
 */
package com.quadalor.app.viewmodel.licai;

import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.api.SelectCouponApi;
import com.quadalor.app.bean.SelectCouponBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.ui.activity.wode.LoseCouponActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CouponSelectViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("加息券");

    public ObservableField<String> money = new ObservableField<>("");
    public ObservableField<String> projectId = new ObservableField<>("");
    public ObservableField<String> selectedId = new ObservableField<>("");

    public ObservableField<String> emptyHint = new ObservableField<>(
            "<font color = '#8E9293'> 没可用的加息券!</font><font color = '#4A86FF'>查看失效加息券></font>");
    public ObservableField<Integer> emptyImage = new ObservableField<>(R.mipmap.xnone_redbag);
    /**
     * Adapter position of the chosen coupon in the filtered list, or -1 while none was found; it
     * is set only in onLoadListComplete.
     */
    public ObservableField<Integer> selectedIndex = new ObservableField<>(-1);

    public View.OnClickListener refreshClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };
    public View.OnClickListener loseCouponClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoseCouponActivity.start(SysUtils.getActivityFromView(v));
        }
    };


    public CouponSelectViewModel(String money, String projectId, String selectedId) {

        super(R.layout.select_coupon_item, new SelectCouponBean());

        this.money.set(money);
        this.projectId.set(projectId);
        this.selectedId.set(selectedId);
        Log.d("abcde", this.selectedId.get());

        // Loading starts here, so the three fields above must already be set: getApi reads money
        // and projectId, and onLoadListComplete compares each row against selectedId.
        onLoad();
    }

    @Override
    public BaseApi getApi() {

        setPageSize(10000);

        SelectCouponApi api = new SelectCouponApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("money", money.get());
        // status 0 is sent with the request, and onLoadListComplete still drops any returned row
        // whose status is not 0.
        map.put("status", 0);
        map.put("projectId", projectId.get());

        Log.d("haha", map.toString());
        api.setMap(map);
        api.setBeanClass(SelectCouponBean.class);
        return api;
    }

    @Override
    public void onLoadListComplete() {
        // The loop below reads what the base class has put in items and then rewrites that list in
        // place.
        super.onLoadListComplete();
        ArrayList<SelectCouponBean.ResultBean> beanList = new ArrayList<>();
        beanList.clear();
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof SelectCouponBean.ResultBean) {
                    // Example: rows A (status 0), B (status 1) and C (status 0, id equal to
                    // selectedId) give beanList [A, C], so selectedIndex becomes 1 and position 1
                    // gets the select_coupon_item1 layout.
                    if (((SelectCouponBean.ResultBean) items.get(i)).getStatus() == 0) {
                        beanList.add((SelectCouponBean.ResultBean) items.get(i));
                        // selectedId.get() is the receiver of equals, so the id passed to the
                        // constructor must not be null.
                        if (selectedId.get().equals(((SelectCouponBean.ResultBean) items.get(i)).getId())) {
                            // beanList.size() - 1 is this coupon's row position in the filtered
                            // list.
                            selectedIndex.set(beanList.size() - 1);
                            setSpecialView(beanList.size() - 1, R.layout.select_coupon_item1);
                        }
                    }
                }
            }
        }
        // Keeping only the filtered rows makes adapter positions equal beanList indexes, which
        // selectedIndex and setSpecialView depend on.
        items.clear();
        items.addAll(beanList);
        if (items.size() == 0) {
            setViewState(2);
        }

    }

    @Override
    public void onItemViewSelector(ItemBinding itemBinding, int position, Object item) {
        super.onItemViewSelector(itemBinding, position, item);
        // Passes this view model to each row as BR.selectCouponViewMode so rows can call back into it.
        itemBinding.clearExtras().bindExtra(BR.selectCouponViewMode, this);
    }

    @Override
    public void onItemClick(final View parent, final int position, View itemView, Object item) {

        // The cast holds because onLoadListComplete leaves only SelectCouponBean.ResultBean rows
        // in items.
        SelectCouponBean.ResultBean bean = (SelectCouponBean.ResultBean) item;

        // selectedIndex is an adapter position; its row is only reset when it is currently laid out.
        if (selectedIndex.get() != -1) {
            RecyclerView.ViewHolder holder = ((RecyclerView) parent).findViewHolderForAdapterPosition(selectedIndex.get());
            if (holder != null) {
                holder.itemView.setBackgroundResource(R.drawable.hongbao);
            }
        }
        // Tapping the row already chosen posts a ResultBean built with an empty id instead of the
        // row, and any other row is highlighted and posted itself; both posts use code 100 on
        // REQUEST_FIRST. Example: with selectedIndex 1, tapping position 1 posts the empty bean
        // and tapping position 0 posts row 0's bean.
        if (selectedIndex.get() == position) {
            RxBus.getDefault().post(RequestCodes.REQUEST_FIRST, new RxBusBaseMessage(100, new SelectCouponBean.ResultBean("")));
        } else {
            itemView.setBackgroundResource(R.drawable.hongbao_select);
            RxBus.getDefault().post(RequestCodes.REQUEST_FIRST, new RxBusBaseMessage(100, bean));
        }

        // Close the page shortly after the selection is posted
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // selectedIndex is not changed here; the 400 ms wait runs on the new thread
                    // before the activity that holds parent is finished.
                    sleep(400);
                    SysUtils.getActivityFromView(parent).finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }


}
