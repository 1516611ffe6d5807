/*
 * Loads the user's bank card list, shows the first card's label, logo and description, and submits
 * a withdrawal of the typed amount to that card. The base detail view model runs the card-list
 * request from getApi on construction. When it finishes, onLoadDatailComplete copies the card
 * fields into the observable fields the layout binds to. onAmountChanged enables submitting, and
 * submitWithdraw posts the request and opens the returned form in a web screen.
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
import com.quadalor.app.api.WithdrawApi;
import com.quadalor.app.bean.BankCardListBean;
import com.quadalor.app.bean.WithdrawBean;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.wode.RechargeWebViewActivity;
import com.quadalor.app.ui.activity.wode.WithdrawListActivity;

import java.util.HashMap;
import java.util.Map;

public class WithdrawViewModel extends BaseRefreshDetailViewModel<BankCardListBean> {

    /**
     * Bound to whether the submit action is enabled; onAmountChanged sets it to true only while
     * the trimmed amount text is non-empty.
     */
    public ObservableField<Boolean> canSubmit = new ObservableField<>(false);
    public ObservableField<String> withdrawTitle = new ObservableField<>("提现");
    public ObservableField<String> recordTitle = new ObservableField<>("提现记录");
    public ObservableField<String> amount = new ObservableField<>("");
    /**
     * The balance is read once from shared preferences when the view model is built; nothing in
     * this class updates it afterwards.
     */
    public ObservableField<String> balance = new ObservableField<>(SharePreUtil.getString(CommonConfig.APPLICATION,"can_yu_er"));
    public ObservableField<String> bankName = new ObservableField<>("");

    public ObservableField<String> bankLogoUrl = new ObservableField<>();
    public ObservableField<String> bankDescription = new ObservableField<>();




    public View.OnClickListener onRecordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WithdrawListActivity.launch(SysUtils.getActivityFromView(v));
        }
    };

    public WithdrawViewModel() {
        onLoad();
    }

    /**
     * Reads the bound amount field rather than the editable argument, so it relies on binding
     * having already stored the new text; input made only of spaces counts as empty.
     */
    public void onAmountChanged(Editable editable) {
        if(!TextUtils.isEmpty(amount.get().toString().trim())){
            canSubmit.set(true);
        }else{
            canSubmit.set(false);
        }
    }

    public void submitWithdraw(View view, int bankCardIndex) {
        WithdrawApi withdrawApi = new WithdrawApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("money", amount.get());
        // The card id always comes from the first card in the loaded list, whatever bankCardIndex
        // is; an empty list makes get(0) throw.
        map.put("bank", getDetail().get().getList().get(0).getId());
        map.put("remark","xiaomi_channel");
        withdrawApi.setMap(map);
        withdrawApi.setBeanClass(WithdrawBean.class);
        // Because setBeanClass names WithdrawBean, onNext can cast its result to that type.
        HttpManager.getInstance().bindRequest(withdrawApi, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                showWithdrawResult((WithdrawBean) o);
            }

            public void showWithdrawResult(WithdrawBean o) {
                // When the Rom device check passes, the form text is turned into a URL and loaded
                // in RechargeWebViewActivity. Otherwise the raw form is handed to WebStartActivity
                // with an empty string as its second argument.
                if (Rom.isSmartisan()) {
                    String html = o.getResult().getForm();


                    // drop the braces and the first 7 characters of the form before opening it
                    String htmlValue = html.replaceAll("[{]|[}]", "");
                    // For example, "{abcdefgXYZ}" loses its braces to give "abcdefgXYZ", and
                    // substring(7) then leaves "XYZ"; fewer than 7 characters left after removing
                    // the braces makes substring throw.
                    String url = htmlValue.substring(7);

                    RechargeWebViewActivity.launch(SysUtils.getActivityFromView(view), url, "提现");
                } else {
                    WebStartActivity.start(SysUtils.getActivityFromView(view), "", o.getResult().getForm(), "提现");
                }
            }
        });
    }

    @Override
    public BaseApi getApi() {
        BankCardListApi bankCardListApi = new BankCardListApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        // This request always asks for the card list with moldType 3.
        map.put("moldType", 3);
        bankCardListApi.setMap(map);
        bankCardListApi.setBeanClass(BankCardListBean.class);
        return bankCardListApi;
    }

    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();
        // The label is the bank name plus the last four digits, e.g. card number 6222020012345678
        // gives "(尾号5678)"; a number shorter than 4 characters throws here. An empty list sets nothing.
        if (getDetail().get().getList().isEmpty()) {
            return;
        }
        bankName.set(getDetail().get().getList().get(0).getBankName()+
                "(尾号"+getDetail().get().getList().get(0).getCardNumber().substring(getDetail().get().getList().get(0)
                .getCardNumber().length()-4)+")");
        // The logo and the description also come from the first card only, and they are set only
        // after the name label has been built without throwing.
        bankLogoUrl.set(getDetail().get().getList().get(0).getLogo_url());
        bankDescription.set(getDetail().get().getList().get(0).getDes_info());
    }
}
