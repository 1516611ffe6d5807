/*
 * Collects a card number, a bank chosen on another screen and the card's phone number, submits
 * them, and then moves on to phone validation. The chosen bank arrives over RxBus under
 * RequestCodes.requestSecond and fills bankName and bankCode, while text edits call onFormChanged,
 * which sets submitEnabled. Row clicks either open the supported-bank list or send the add
 * request. The response's ticket, card number and phone go to ValidatePhoneActivity along with the
 * bank name kept here.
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
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.api.AddBankCardApi;
import com.quadalor.app.bean.AddBankCardBean;
import com.quadalor.app.bean.SelectBankBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.ui.activity.wode.SupportBankListActivity;
import com.quadalor.app.ui.activity.wode.ValidatePhoneActivity;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class AddBankCardViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("添加银行卡");

    public ObservableField<String> cardNumber = new ObservableField<>("");
    public ObservableField<String> bankName = new ObservableField<>("");
    public ObservableField<String> bankCode = new ObservableField<>("");
    public ObservableField<String> bankPhone = new ObservableField<>("");

    /**
     * Set true only by onFormChanged, when card number, bank name and phone are all non-blank.
     * bankCode is not checked, but the bus handler always sets it together with bankName.
     */
    public ObservableField<Boolean> submitEnabled=new ObservableField<>(false);

    public AddBankCardViewModel() {
        // Subscribing in the constructor lets a bank picked in SupportBankListActivity reach this
        // instance while it is alive. The subscription is handed to addSub from BaseViewModel.
        subscribeSelectedBank();
    }

    private void subscribeSelectedBank() {
        addSub(RxBus.getDefault()
                .toObservable(RequestCodes.requestSecond, RxBusBaseMessage.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleMessage((RxBusBaseMessage) o);
                    }

                    public void handleMessage(RxBusBaseMessage event) {
                        // The payload must be a SelectBankBean.ResultBean. Its name is for
                        // display, and its code is what submitAddBankCard sends as "bank".
                        SelectBankBean.ResultBean object = (SelectBankBean.ResultBean) event.getObject();
                        bankName.set(object.getName());
                        bankCode.set(object.getCode());
                    }
                }));
    }

    public void onBankActionClick(View view, int row) {
        // Row 0 opens the bank picker and row 1 submits; any other row value does nothing.
        switch (row) {
            case 0:
                SupportBankListActivity.launch(SysUtils.getActivityFromView(view));
                break;
            case 1:
                submitAddBankCard(view);
                break;
        }
    }

    public void onFormChanged(Editable e) {
        // The flag is recomputed only when this runs, so a bank arriving over the bus is taken
        // into account on the next text edit.
        if(TextUtils.isEmpty(cardNumber.get().toString().trim())||TextUtils.isEmpty(bankName.get().toString().trim())||TextUtils.isEmpty(bankPhone.get().toString().trim())){
            submitEnabled.set(false);
        }else{
            submitEnabled.set(true);
        }
    }

    /**
     * 提交添加银行卡请求
     */
    public void submitAddBankCard(View view) {
        AddBankCardApi addBankCardApi = new AddBankCardApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        // Spaces are stripped, so "6222 0202 0011" is sent as "622202020011". The phone is sent
        // exactly as typed.
        map.put("cardNumber", cardNumber.get().replaceAll(" ",""));
        map.put("bank", bankCode.get());
        map.put("bankPhone", bankPhone.get());
        map.put("branch", "坑爹啊");
        map.put("province", "");
        map.put("city", "");
        map.put("remark", "");
        addBankCardApi.setMap(map);
        addBankCardApi.setBeanClass(AddBankCardBean.class);
        // On success, the card number, ticket and phone forwarded are the ones in the server's
        // response, not the local fields. Failures are left to CallBackListener's own handling.
        HttpManager.getInstance().bindRequest(addBankCardApi, new CallBackListener() {
            @Override
            public void onNext(Object result) {
                AddBankCardBean bean = (AddBankCardBean) result;
                ValidatePhoneActivity.launch(SysUtils.getActivityFromView(view),bankName.get(),bean.getCardNumber(),bean.getTicket(),bean.getBankPhone());
            }
        });

    }
}
