/*
 * Gates the change-phone screen behind the current login password. A tap with method 2 checks the
 * password length and sends it with the stored user id to the server. Only a successful reply
 * opens ChangeBindingPhoneActivity. A tap with method 1 opens the forgot-password screen instead.
 */
package com.quadalor.app.viewmodel.account;

import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.api.SafetyVerificationApi;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.ui.activity.login.ChangeBindingPhoneActivity;
import com.quadalor.app.ui.activity.login.ForgetPassWordActivity;

public class PasswordVerifyViewModel extends BaseViewModel {


    public ObservableField<String> title = new ObservableField<>("更改绑定手机号");
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);
    public ObservableField<String> password = new ObservableField<>("");


    /**
     * Enables submit once the password has any non-space character. The Editable argument is not
     * read.
     */
    public void updateSubmitEnabled(Editable editable) {
        if (TextUtils.isEmpty(password.get().toString().trim())) {
            submitEnabled.set(false);
        } else {
            submitEnabled.set(true);
        }
    }


    public void handleClick(View view, int method) {
        switch (method) {
            case 1:
                ForgetPassWordActivity.start(SysUtils.getActivityFromView(view));
                break;
            case 2:
                // The bounds are inclusive and apply to the untrimmed text. 6 and 18 characters
                // pass, 5 and 19 show the toast, and leading or trailing spaces count toward the
                // length.
                if (password.get().length() < 6 || password.get().length() > 18) {
                    ToastUtils.getInstance().showToast("密码长度应为6-18位");
                } else {
                    verifyPassword(view);
                }
                break;
        }
    }


    /**
     * 身份验证接口
     */
    public void verifyPassword(final View view) {
        // The cast requires this screen to be hosted in a BaseActivity.
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        SafetyVerificationApi api = new SafetyVerificationApi(activity);
        android.support.v4.util.ArrayMap<Object, Object> map = new android.support.v4.util.ArrayMap<>();

        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("password", password.get());
        api.setMap(map);
        api.setBeanClass(NoBean.class);

        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                // Reached only on success, so a rejected password never opens the change screen.
                // This screen is not finished and stays underneath.
                ToastUtils.getInstance().showToast("校验成功");
                ChangeBindingPhoneActivity.start(SysUtils.getActivityFromView(view));//打开更改手机号activity
            }
        });
    }


}
