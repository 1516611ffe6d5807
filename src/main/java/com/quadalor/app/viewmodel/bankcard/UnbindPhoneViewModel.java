/*
 * Confirms unbinding a bank card with a validation code. The constructor builds the card label and
 * a masked phone from the values passed in, and onCodeChanged sets submitEnabled. onUnbindClick
 * sends extension, ticket and the code. On success it shows a toast, posts true under
 * RequestCodes.requestFourth and finishes the activity.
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

import com.quadalor.app.api.JieBangTuiJinApi;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.constants.RequestCodes;

import java.util.HashMap;
import java.util.Map;

public class UnbindPhoneViewModel extends BaseViewModel {

    public ObservableField<String> title=new ObservableField<>("验证手机号");
    public ObservableField<String> validCode=new ObservableField<>("");

    public ObservableField<String> bankName = new ObservableField<>("");
    public ObservableField<String> cardNumber = new ObservableField<>("");
    public ObservableField<String> extension = new ObservableField<>("");
    public ObservableField<String> ticket = new ObservableField<>("");
    public ObservableField<String> maskedPhone = new ObservableField<>("");
    public ObservableField<Boolean> submitEnabled=new ObservableField<>(false);

    /**
     * Parameter order is bankName, ticket, cardNumber, phone, extension, which differs from the
     * field order. All are Strings, so swapping ticket and cardNumber at a call site would still
     * compile.
     */
    public UnbindPhoneViewModel(String bankName,String ticket,String cardNumber,String phone,String extension) {
        this.cardNumber.set(cardNumber);
        this.extension.set(extension);
        this.ticket.set(ticket);
        // Appends the last three characters of the card: "6222020200112233" yields "233". A card
        // number shorter than three characters throws StringIndexOutOfBoundsException.
        this.bankName.set(bankName+"(尾号"+cardNumber.substring(cardNumber.length()-3,cardNumber.length())+")");
        // phone must have at least 11 characters. "13812345678" becomes "138****5678", hiding
        // characters 3 to 6.
        String pre=phone.substring(0,3);
        String suf=phone.substring(7,11);
        this.maskedPhone.set(pre+"****"+suf);
    }


    public void onUnbindClick(final View view, int row) {
        JieBangTuiJinApi jieBangTuiJinApi=new JieBangTuiJinApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object,Object>map=new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("extension", extension.get());
        map.put("ticket", ticket.get());
        // The code is sent untrimmed, although onCodeChanged trims it when deciding whether to
        // enable submit.
        map.put("validCode", validCode.get());
        jieBangTuiJinApi.setMap(map);
        jieBangTuiJinApi.setBeanClass(NoBean.class);
        HttpManager.getInstance().bindRequest(jieBangTuiJinApi, new CallBackListener() {
            @Override
            public void onNext(Object result) {
                ToastUtils.getInstance().showToast("解绑成功");
                // Listeners on requestFourth receive true before this activity closes.
                RxBus.getDefault().post(RequestCodes.requestFourth,true);
                SysUtils.getActivityFromView(view).finish();
            }
        });
    }

    public void onCodeChanged(Editable e) {
        // Whitespace-only input counts as empty and keeps the button disabled.
        if(TextUtils.isEmpty(validCode.get().toString().trim())){
            submitEnabled.set(false);
        }else{
            submitEnabled.set(true);
        }
    }
}
