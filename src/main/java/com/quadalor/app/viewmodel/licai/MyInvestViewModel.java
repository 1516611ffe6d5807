/*
 * Backs a project page with three tabs and a buy button whose label and enabled state follow the
 * project's sale status and the user's login and real-name state. The constructor computes that
 * state once and subscribes to RxBus code 10123, so any Boolean posted there recomputes it by the
 * same rules. It also builds one view model per tab, each bound to the layout registered for its
 * position. onBuyClick routes a tap through the same login and real-name checks.
 */
package com.quadalor.app.viewmodel.licai;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.util.SparseIntArray;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.ui.activity.licai.TouZiActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import rx.functions.Action1;

public class MyInvestViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("我的投资");

    public ObservableField<String> buyText = new ObservableField<>("立即投资");
    public ObservableField<String[]> tabTitles = new ObservableField<>(new String[]{"项目详情", "相关协议", "投资记录"});
    /**
     * Tab position to layout id; itemBinding reads it at bind time, and SparseIntArray.get returns
     * 0 for a position without an entry.
     */
    public SparseIntArray tabLayoutIds;
    public ObservableField<Boolean> buttonEnabled = new ObservableField<>(true);
    public ObservableField<LiCaiBean.ResultBean> bean = new ObservableField<>();
    public final ObservableList<BaseViewModel> items = new ObservableArrayList<>();
    // Each tab page uses the layout registered for its position
    public OnItemBind<BaseViewModel> itemBinding = new OnItemBind<BaseViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, BaseViewModel item) {
            itemBinding.set(BR.viewModel, tabLayoutIds.get(position));
        }
    };

    public MyInvestViewModel(LiCaiBean.ResultBean bean) {

        this.bean.set(bean);
        title.set(bean.getName());
        // The subscription is made before the first state is computed below, and is registered
        // through addSub.
        observeStatus();

        // Example: account 10000 with accountYes 10000 gives the sold-out label and a disabled
        // button even when status is not 3. In every other case the button stays enabled and only
        // the label changes with login and real-name state.
        if (this.bean.get().getStatus() == 3 || this.bean.get().getAccount() <= this.bean.get().getAccountYes()) {
            buyText.set("已售罄");
            buttonEnabled.set(false);
        } else {
            if (!AccountManager.INSTANCE.isLogin()) {
                buyText.set("请先登录");
                buttonEnabled.set(true);
            } else {
                if (!AccountManager.INSTANCE.isShiMing()) {
                    buyText.set("请先实名认证");
                    buttonEnabled.set(true);
                } else {
                    buyText.set("立即投资");
                    buttonEnabled.set(true);
                }
            }
        }

        tabLayoutIds = new SparseIntArray();
        tabLayoutIds.append(0, R.layout.project_detail);
        tabLayoutIds.append(1, R.layout.xiang_guan_protocol);
        tabLayoutIds.append(2, R.layout.tou_zi_ji_lu);
        // Items are added in the same order as tabLayoutIds, so item i is shown with the layout at
        // position i; each tab gets the project id.
        items.add(new ProjectDetailViewModel(bean.getId()));
        items.add(new ProjectDetailViewModel2(bean.getId()));
        items.add(new ProjectRecordViewModel(bean.getId()));
    }

    private void observeStatus() {

        addSub(RxBus.getDefault().toObservable(10123, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The posted Boolean is ignored; the handler reads the current bean and
                // AccountManager state again.
                if (bean.get().getStatus() == 3 || bean.get().getAccount() <= bean.get().getAccountYes()) {
                    buyText.set("已售罄");
                    buttonEnabled.set(false);
                } else {

                    if (!AccountManager.INSTANCE.isLogin()) {
                        buyText.set("请先登录");
                        buttonEnabled.set(true);
                    } else {
                        if (!AccountManager.INSTANCE.isShiMing()) {
                            buyText.set("请先实名认证");
                            buttonEnabled.set(true);
                        } else {
                            buyText.set("立即投资");
                            buttonEnabled.set(true);
                        }
                    }
                }
            }
        }));
    }

    /**
     * A user who is not logged in goes to LoginActivity, a logged-in user without real-name status
     * goes to RealNameActivity, and anyone else goes to TouZiActivity with the project bean.
     */
    public void onBuyClick(View v, int position) {

        if (!AccountManager.INSTANCE.isLogin()) {
            LoginActivity.start(SysUtils.getActivityFromView(v));
        } else {
            if (!AccountManager.INSTANCE.isShiMing()) {
                RealNameActivity.start(SysUtils.getActivityFromView(v));
            } else {
                TouZiActivity.start(SysUtils.getActivityFromView(v), bean.get());
            }
        }
    }
}
