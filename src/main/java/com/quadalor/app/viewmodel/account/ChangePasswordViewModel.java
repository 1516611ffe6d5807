/*
 * Backs a change-password screen with three bound text fields and a submit flag recomputed from
 * them. Option 1 opens the forgotten-password screen, and option 2 validates the input before
 * sending a network request. When the request succeeds it shows a toast and finishes the hosting
 * activity.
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

import com.quadalor.app.api.ChangeLoginPasswordApi;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.ui.activity.login.ForgetPassWordActivity;

import java.util.Map;

public class ChangePasswordViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField("修改登录密码");
    public ObservableField<Boolean> submitEnabled = new ObservableField(false);
    public ObservableField<String> newPassword = new ObservableField("");
    public ObservableField<String> confirmPassword = new ObservableField("");
    public ObservableField<String> oldPassword = new ObservableField("");
    /**
     * Runs on each edit, and the Editable argument is ignored. Submit is enabled only when all
     * three fields are non-blank after trimming, so an old password of "  " keeps the button
     * disabled.
     */
    public void updateSubmitState(Editable text) {
        if (!TextUtils.isEmpty(newPassword.get().toString().trim())
                && !TextUtils.isEmpty(confirmPassword.get().toString().trim())
                && !TextUtils.isEmpty(oldPassword.get().toString().trim())) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }

    public void onOptionSelected(final View view,int id){
        switch (id){
            case 1:
                ForgetPassWordActivity.start(SysUtils.getActivityFromView(view));
                break;
            case 2:
                // The match check trims both fields, but the length check below uses the untrimmed
                // new password. Lengths 6 to 18 inclusive pass, so 5 characters show the length
                // toast and 18 are submitted.
                if (newPassword.get().toString().trim().equals(confirmPassword.get().toString().trim())) {
                    if (newPassword.get().length() < 6 || newPassword.get().length()>18) {
                        ToastUtils.getInstance().showToast("密码长度应为6-18位");
                    } else {
                        submitPasswordChange(view);
                    }
                }else {
                    ToastUtils.getInstance().showToast("两次密码不一致");
                }
                break;
            default:
                break;
        }
    }
    public void submitPasswordChange(final View view){
        // The view's activity is cast to BaseActivity, so this must be called from a view hosted
        // in one.
        ChangeLoginPasswordApi  api=new ChangeLoginPasswordApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("password", oldPassword.get());
        // The new password is sent from confirmPassword, which the caller has checked equals
        // newPassword after trimming.
        map.put("newPassword", confirmPassword.get());
        api.setMap(map);
        api.setBeanClass(NoBean.class);
        // Only onNext is overridden, so the success toast and the finish of the activity happen
        // only on a delivered result.
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object obj) {
                ToastUtils.getInstance().showToast("修改密码成功");
                SysUtils.getActivityFromView(view).finish();
            }
        });

    }
}
