/*
 * Collects a real name and ID card number, checks the number's format locally, then submits both
 * for identity verification. verify runs the format check and calls submit only when it passes. On
 * a successful response submit closes the screen and logs the current account in again with a flag
 * set to true.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.api.RealNameApi;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RealNameViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("实名认证");

    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> idCard = new ObservableField<>("");

    //认证
    public void verify(View view) {
        // Two forms are accepted: 18 characters (non-zero digit, five digits, century 18, 19 or 20
        // to 39, two year digits, month 01 to 12, day 01 to 31, three digits, then a digit or X/x)
        // or 15 characters (same six-digit start, two year digits, month, day, two digits, then a
        // digit or X/x).
        String idCardReg = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        Pattern r = Pattern.compile(idCardReg);
        Matcher m = r.matcher(idCard.get().toString().trim());

        // Both alternatives are anchored with ^ and $, so find only succeeds when the whole
        // trimmed input matches; a 16-character number fails.
        if (!m.find()) {
            ToastUtils.getInstance().showToast("请检查身份证号是否正确");
        } else {
            submit(view);
        }

    }

    //提交
    public void submit(final View view) {
        RealNameApi api = new RealNameApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        // Both values are trimmed before sending; remark carries the app's channel.
        map.put("userReal", realName.get().toString().trim());
        map.put("userCard", idCard.get().toString().trim());
        map.put("remark", CommonConfig.CHANNEL.toString());
        api.setMap(map);
        api.setBeanClass(NoBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                ToastUtils.getInstance().showToast("实名认证成功");
                SysUtils.getActivityFromView(view).finish();
                // The new UserBean reuses the stored login account for its first two fields, plus
                // the current user id.
                AccountHelper.login(new UserBean(
                        AccountManager.INSTANCE.getLoginAccount(),
                        AccountManager.INSTANCE.getLoginAccount(),
                        AccountManager.INSTANCE.getUserId(),
                        true
                ));
            }
        });
    }

}
