/*
 * Drives the recharge screen: it loads the user's bank cards to show the first one, tracks the
 * entered amount, and sends a recharge request whose response holds a form opened in a web screen.
 * getApi and onLoadDatailComplete handle the card load. recharge does not depend on it and sends
 * only the user id and amount.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.Rom;
import app.quadalor.com.common.utils.SharePreUtil;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.BankCardListApi;
import com.quadalor.app.api.RechargeApi;
import com.quadalor.app.bean.BankCardListBean;
import com.quadalor.app.bean.RechargeBean;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.wode.RechargeListActivity;
import com.quadalor.app.ui.activity.wode.RechargeWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class RechargeViewModel extends BaseRefreshDetailViewModel<BankCardListBean> {

    public ObservableField<String> title = new ObservableField<>("充值");
    public ObservableField<String> recordsTitle = new ObservableField<>("充值记录");
    /**
     * Read once at construction under key can_yu_er; later changes to the stored value don't
     * update this field.
     */
    public ObservableField<String> balance = new ObservableField<>(SharePreUtil.getString(CommonConfig.APPLICATION, "can_yu_er"));
    public ObservableField<String> amount = new ObservableField<>("");
    public ObservableField<String> bankInfo = new ObservableField<>("");

    public ObservableField<String> logoUrl = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> lampText = new ObservableField<>();

    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);

    public RechargeViewModel() {
        onLoad();
    }

    /**
     * Reads the amount field rather than s. Whitespace-only input such as "  " trims to empty and
     * keeps submit disabled, while "100" enables it; no numeric check is made.
     */
    public void onAmountChanged(Editable s) {
        if (!TextUtils.isEmpty(amount.get().toString().trim())){
            submitEnabled.set(true);
        }else {
            submitEnabled.set(false);
        }
    }

    /**
     * position is not used; every call recharges with the current amount.
     */
    public void rechargeAt(View v, int position) {
        recharge(v);
    }

    public View.OnClickListener recordsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RechargeListActivity.start(SysUtils.getActivityFromView(v));
        }
    };

    //充值
    public void recharge(final View view) {
        RechargeApi api = new RechargeApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        // The amount is sent as trimmed text, not parsed as a number.
        map.put("money", amount.get().toString().trim());
        api.setMap(map);
        api.setBeanClass(RechargeBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleResult((RechargeBean) o);
            }

            public void handleResult(RechargeBean bean) {

                // On Smartisan devices the form string has every { and } removed and its first
                // seven characters dropped before RechargeWebViewActivity opens it; other devices
                // pass the form unchanged to WebStartActivity.
                if (Rom.isSmartisan()) {
                    String form = bean.getResult().getForm().replaceAll("[{]|[}]", "");
                    form = form.substring(7);
                    RechargeWebViewActivity.launch(SysUtils.getActivityFromView(view), form, "充值");

                } else {
                    WebStartActivity.start(SysUtils.getActivityFromView(view), "", bean.getResult().getForm(), "充值");
                }
            }
        });
    }

    /**
     * Same card-list request as BankCardListViewModel: current user id with moldType 3.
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
        // Only the first card is used; nothing is shown when the list is empty.
        if (getDetail().get().getList().isEmpty()) {
            return;
        }
        logoUrl.set(getDetail().get().getList().get(0).getLogo_url());
        // Shows the bank name and the last four characters of the card number, e.g. name X and
        // number 6222020200001234 give "X(尾号1234)".
        bankInfo.set(getDetail().get().getList().get(0).getBankName() + "(尾号" +
                getDetail().get().getList().get(0).getCardNumber().substring(
                        getDetail().get().getList().get(0).getCardNumber().length() - 4) + ")");
        description.set(getDetail().get().getList().get(0).getDes_info());
        lampText.set(getDetail().get().getList().get(0).getLamp());
    }
}
