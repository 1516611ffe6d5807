/*
 * Loads the user's bank card list from the server and shows at most the first card, with a swipe
 * menu that unbinds it. getApi supplies the request for each load, and onLoadDatailComplete copies
 * the first returned card into cards and sets hasCards for the empty case. The constructor and two
 * RxBus events all trigger onLoad, so other screens can ask for a fresh list. The swipe menu built
 * by the initRecycleView binding adapter calls unbindCard, whose server response either removes
 * the card locally, opens a follow-up screen or shows a message.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.quadalor.app.R;
import com.quadalor.app.api.BankCardListApi;
import com.quadalor.app.api.JieBangApi;
import com.quadalor.app.bean.BankCardListBean;
import com.quadalor.app.bean.DelectCardBean;
import com.quadalor.app.constant.AppConstants;
import com.quadalor.app.ui.activity.wode.AddBankCardActivity;
import com.quadalor.app.ui.activity.wode.JieBangTuiJinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import rx.Subscription;
import rx.functions.Action1;

public class BankCardListViewModel extends BaseRefreshDetailViewModel<BankCardListBean> {


    public LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();
    public ObservableField<String> title = new ObservableField<>("我的银行卡");
    public ObservableField<String> emptyHint = new ObservableField<>("");
    public ObservableField<Boolean> hasCards = new ObservableField<>(true);

    /**
     * Holds zero or one card: each completed load clears it and adds only the first item of the
     * server list, and unbindCard reads and removes index 0.
     */
    public ArrayList<BankCardListBean.ResultBean> cards = new ArrayList<>();

    /**
     * Starts the first load at once, then listens for reload requests from other screens.
     */
    public BankCardListViewModel() {
        onLoad();
        subscribeEvents();
    }

    private void subscribeEvents() {

        // Either event reloads the list; the Boolean payload is not read.
        Subscription thirdSubscription = RxBus.getDefault()
                .toObservable(AppConstants.BANK_CARD_REFRESH, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean refresh) {
                        onLoad();
                    }
                });

        Subscription fourthSubscription = RxBus.getDefault()
                .toObservable(AppConstants.BANK_CARD_RELOAD, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean refresh) {
                        onLoad();
                    }
                });

        // Both subscriptions are handed to addSub; the local variables are not kept past this
        // method.
        addSub(thirdSubscription);
        addSub(fourthSubscription);
    }


    /**
     * Requests the card list for the current user with moldType 3; RechargeViewModel sends the
     * same parameters to the same API.
     */
    @Override
    public BaseApi getApi() {
        BankCardListApi api = new BankCardListApi();

        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("moldType", 3);
        api.setMap(map);
        api.setBeanClass(BankCardListBean.class);
        return api;
    }

    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();
        // Each load replaces the shown card, so a reload after binding or unbinding shows the
        // server's list.
        cards.clear();
        // Example: a list of three cards leaves cards holding only the first and hasCards true; an
        // empty list leaves cards empty and hasCards false.
        if (getDetail().get().getList().size() > 0) {
            cards.add(getDetail().get().getList().get(0));
            hasCards.set(true);
        } else {
            hasCards.set(false);
        }
        // Tells the bound view that cards was rebuilt.
        onViewModelNotify(null, 0);
    }

    /**
     * Runs when the layout binds initRecycleView, giving every item one right-side "解绑" (unbind)
     * button 200 wide with height -1, the Android match-parent value.
     */
    @BindingAdapter(value = {"initRecycleView"})
    public static void initSwipeMenu(final SwipeMenuRecyclerView recyclerView, final BankCardListViewModel viewModel) {

        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 先关闭菜单
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();
                // Only direction -1 starts an unbind; other directions do nothing. menuPosition is
                // the button's index within the menu and is passed on as position.
                if (direction == -1) {
                    viewModel.unbindCard(recyclerView, menuPosition);
                }
            }
        };

        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The menu item needs a Context, taken from the activity hosting the RecyclerView.
                SwipeMenuItem deleteItem = new SwipeMenuItem(SysUtils.getActivityFromView(recyclerView));

                deleteItem.setHeight(-1)
                        .setText("解绑")
                        .setWidth(200)
                        .setBackground(R.drawable.bt_c9)
                        .setTextColor(Color.parseColor("#ffffff"));

                rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
            }
        };
        // 设置监听器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

    }


    /**
     * Asks the server to unbind the shown card, identified by the user id and the extension of
     * cards index 0. The response carries an error code and a JSON string in getResult, which Gson
     * parses into DelectCardBean.Result before any code is checked.
     */
    public void unbindCard(final View view, final int position) {
        JieBangApi api = new JieBangApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("extension", cards.get(0).getExtension());
        api.setMap(map);
        api.setBeanClass(DelectCardBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleResult((DelectCardBean) o);
            }

            public void handleResult(DelectCardBean bean) {
                DelectCardBean.Result result = new Gson()
                        .fromJson(bean.getResult(), DelectCardBean.Result.class);
                // Code 300309 shows that total assets are not zero so the card can't be unbound;
                // the list is left as it is.
                if (bean.getErrCode().equals("300309")){
                    ToastUtils.getInstance().showToast("总资产不为0,无法解绑银行卡");
                }else if (bean.getErrCode().equals("300305")) {
                    // Code 300305 means the unbind finished: the card is dropped locally and the
                    // view notified, with no reload from the server.
                    cards.remove(0);
                    onViewModelNotify(null, 0);
                    ToastUtils.getInstance().showToast("银行卡解绑成功");
                } else if (result != null && result.getTicket() != null && bean.getErrCode().equals("300388")) {
                    JieBangTuiJinActivity.start(SysUtils.getActivityFromView(view),
                            cards.get(position).getBankName(),
                            result.getCardNumber(),
                            result.getTicket(),
                            result.getBankPhone(),
                            result.getExtension());
                } else {
                    // Any other code, or 300388 without a ticket, shows the server's own error
                    // message.
                    ToastUtils.getInstance().showToast(bean.getErrMsg());
                }

            }
        });

    }

    /**
     * Opens the add-card screen from the activity that holds the clicked view.
     */
    public void addCard(View v) {
        AddBankCardActivity.start(SysUtils.getActivityFromView(v));
    }
}
