/*
 * Collects the SMS code for binding a bank card and submits the binding. The constructor derives
 * display text from the card number and phone passed in. onValidCodeChanged keeps canSubmit in
 * step with the typed code. bindBankCard sends the user id, card number, ticket and code in one
 * request. On success it notifies bus subscribers and closes the add-card and phone-validation
 * screens.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.api.BangCardTuiJinApi;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.ui.activity.wode.AddBankCardActivity;
import com.quadalor.app.ui.activity.wode.ValidatePhoneActivity;

import java.util.HashMap;
import java.util.Map;

public class BindBankCardViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("验证手机号");
    public ObservableField<String> validCode = new ObservableField<>("");
    public ObservableField<String> bankName = new ObservableField<>("");
    public ObservableField<String> cardNumber = new ObservableField<>("");
    public ObservableField<String> ticket = new ObservableField<>("");
    public ObservableField<String> maskedPhone = new ObservableField<>("");
    public ObservableField<Boolean> canSubmit = new ObservableField<>(false);

    /**
     * Expects a card number of at least three characters and a phone of at least eleven, since
     * substring throws on shorter values.
     */
    public BindBankCardViewModel(String bankName, String ticket, String cardNumber, String phone) {
        this.cardNumber.set(cardNumber);
        this.ticket.set(ticket);
        // Appends the last three card characters to the bank name, so card "6222000011112345"
        // contributes "345" inside the parentheses.
        this.bankName.set(bankName + "(尾号" + cardNumber.substring(cardNumber.length() - 3,
                cardNumber.length()) + ")");
        // Keeps the first three and last four characters of an 11-character number and hides
        // characters 3 to 6, so "12345678901" becomes "123****8901".
        String prefix = phone.substring(0, 3);
        String suffix = phone.substring(7, 11);
        this.maskedPhone.set(prefix + "****" + suffix);
    }

    public void bindBankCard(final View view, int position) {
        BangCardTuiJinApi api = new BangCardTuiJinApi((BaseActivity) SysUtils.getActivityFromView
                (view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("cardNumber", cardNumber.get());
        // ticket carries the value given to the constructor, and validCode is whatever the bound
        // input field holds at the time of the call.
        map.put("ticket", ticket.get());
        map.put("validCode", validCode.get());
        api.setMap(map);
        api.setBeanClass(NoBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                // Posts true under RequestCodes.requestThird so subscribers on that code can
                // react, then finishes both earlier screens through their static instance fields,
                // which must be set by this point.
                ToastUtils.getInstance().showToast("绑定成功");
                RxBus.getDefault().post(RequestCodes.requestThird, true);
                AddBankCardActivity.instance.finish();
                ValidatePhoneActivity.instance.finish();
            }
        });
    }

    public void onValidCodeChanged(Editable editable) {
        // Reads the bound validCode field rather than the Editable argument, and trims it first,
        // so whitespace-only input such as "  " leaves canSubmit false.
        if (!TextUtils.isEmpty(validCode.get().toString().trim())) {
            canSubmit.set(true);
        } else {
            canSubmit.set(false);
        }
    }
}
