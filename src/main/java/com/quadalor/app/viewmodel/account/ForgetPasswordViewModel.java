/*
 * Drives the forgot-password screen. A tap with method 1 checks the phone length, disables the
 * button and asks the server to send an SMS code. A successful reply starts a one-second countdown
 * that relabels the button through sendCodeText and enables it again at the end. A tap with method
 * 2 posts the phone, the trimmed code and the new password, and closes the screen on success. The
 * countdown counter is static and shared by every instance of this class.
 */
package com.quadalor.app.viewmodel.account;

import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.GetMsgCodeApi;
import com.quadalor.app.api.ReSetLoginPassword;
import com.quadalor.app.bean.NoBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class ForgetPasswordViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("忘记密码");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> phoneCode = new ObservableField<>("");
    public ObservableField<String> sendCodeText = new ObservableField<>("获取验证码");
    public ObservableField<String> newPassword = new ObservableField<>("");

    /**
     * Starts false until updateSubmitEnabled sees all three fields filled.
     */
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);

    /**
     * phone, phoneCode and newPassword must all be non-empty after trimming. The Editable argument
     * is not read.
     */
    public void updateSubmitEnabled(Editable editable) {
        if (TextUtils.isEmpty(phone.get().toString().trim()) ||
                TextUtils.isEmpty(phoneCode.get().toString().trim()) ||
                TextUtils.isEmpty(newPassword.get().toString().trim())) {
            submitEnabled.set(false);
        } else {
            submitEnabled.set(true);
        }
    }


    public void handleClick(View view, int method) {
        switch (method) {
            case 1:
                // Needs exactly 11 characters after trimming. Any other length only shows a toast
                // and leaves the button enabled.
                if (phone.get().toString().trim().length() == 11) {
                    // Disabled before the request so repeat taps cannot send more codes; a
                    // failed request enables it again.
                    view.setEnabled(false);
                    requestVerifyCode(view);
                } else {
                    ToastUtils.getInstance().showToast("手机号码不正确");
                }
                break;
            case 2:
                submitResetPassword(view);
                break;

        }
    }


    /**
     * 获取验证码
     */
    public void requestVerifyCode(final View view) {
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        GetMsgCodeApi api = new GetMsgCodeApi(activity);
        android.support.v4.util.ArrayMap<Object, Object> map = new android.support.v4.util.ArrayMap<>();

        map.put("userPhone", phone.get());
        api.setMap(map);
        api.setBeanClass(NoBean.class);

        // No check of the number comes first, and the reply body is not inspected: any successful
        // reply starts the countdown.
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                startCountdown(view);//启动倒数
            }

            @Override
            public void onError(Throwable e) {
                // Enables the button that handleClick disabled, so the user can retry after a
                // network or server error.
                view.setEnabled(true);
            }
        });
    }

    /**
     * 重置登录密码
     */
    public void submitResetPassword(final View view) {
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        ReSetLoginPassword activity1 = new ReSetLoginPassword(activity);
        android.support.v4.util.ArrayMap<Object, Object> map = new android.support.v4.util.ArrayMap<>();

        map.put("userPhone", phone.get());
        // Only the code is trimmed. The phone and password are sent as typed, so spaces in the
        // password are kept.
        map.put("phoneCode", phoneCode.get().toString().trim());
        map.put("password", newPassword.get());
        activity1.setMap(map);
        activity1.setBeanClass(NoBean.class);

        HttpManager.getInstance().bindRequest(activity1, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                // The hosting activity is closed on success. Only onNext is handled here, so on
                // failure the screen stays open with its inputs.
                SysUtils.getActivityFromView(view).finish();
                ToastUtils.getInstance().showToast("修改成功");
            }
        });
    }



    /**
     * Static and shared across instances. Each tick shows this value and then decrements it. The
     * tick that reads 1 resets it to 60, so the next run starts at 59 again.
     */
    public static int countdownSeconds = 59;

    public Subscription timerSubscription;

    public void startCountdown(View view) {
        ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.color_626262));//改为灰色
        // Stops a countdown that is still running before a new one replaces the field.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }

        // The first tick fires immediately. Ticks are delivered on the main thread because they
        // update the label, the text colour and the enabled state.
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onCountdownTick(aLong);
                    }

                    private void onCountdownTick(Long aLong) {
                        ForgetPasswordViewModel.this.sendCodeText.set(countdownSeconds + "s后重发");
                        if (countdownSeconds == 1) {
                            ForgetPasswordViewModel.this.sendCodeText.set("重新获取");
                            ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.text_blue));//改为蓝色
                            countdownSeconds = 60;
                            if (!timerSubscription.isUnsubscribed()) {
                                timerSubscription.unsubscribe();
                            }
                            // Ends the disabled state that handleClick set before the request.
                            view.setEnabled(true);
                        }

                        countdownSeconds--;
                    }
                });
    }


}
