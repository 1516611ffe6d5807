/*
 * Drives the screen that moves the signed-in account to a new phone number. A tap with method 1
 * runs three steps in a chain. The server checks the number, an SMS code is requested, and on
 * success the tapped button is greyed out while a once-per-second countdown relabels it through
 * sendCodeText. A tap with method 2 sends the new number, the stored user id and the typed code.
 * On success the saved account is rewritten with the new number and a web page from the response
 * is opened. The countdown counter is a static field, so every instance of this class reads and
 * writes the same value.
 */
package com.quadalor.app.viewmodel.account;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.ChangeBindingPhoneApi;
import com.quadalor.app.api.SendSmsApi;
import com.quadalor.app.api.YanZhengSendApi;
import com.quadalor.app.bean.ChangeBindingPhoneBean;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.WebStartActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class ChangeBindingPhoneViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("更改绑定手机号");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> phoneCode = new ObservableField<>("");
    public ObservableField<String> sendCodeText = new ObservableField<>("获取验证码");
    /**
     * Starts false, so the submit button stays disabled until updateSubmitEnabled sees both fields
     * filled.
     */
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);

    /**
     * Recomputes submitEnabled from the bound phone and phoneCode fields; the Editable argument is
     * never read. Whitespace-only input counts as empty, so a single space in either field keeps
     * submit disabled.
     */
    public void updateSubmitEnabled(Editable editable) {
        if (TextUtils.isEmpty(phone.get().toString().trim()) || TextUtils.isEmpty(phoneCode.get().toString().trim())) {
            submitEnabled.set(false);
        } else {
            submitEnabled.set(true);
        }
    }

    /**
     * method is a code set in the layout: 1 requests a verification code and 2 submits the change.
     * Any other value does nothing.
     */
    public void handleClick(View view, int method) {
        switch (method) {
            case 1:
                // Only the trimmed length is checked, exactly 11 characters. The characters
                // themselves are not checked here, so any 11 characters go on to the server check.
                if (this.phone.get().toString().trim().length() == 11) {
                    requestVerifyCode(view);
                } else {
                    ToastUtils.getInstance().showToast("手机号码不正确");
                }
                break;
            case 2:
                // No local check is made here; the button state kept by updateSubmitEnabled is the
                // only guard that both fields are filled.
                submitChangePhone(view);
                break;

        }
    }

    /**
     * 确定更改手机号
     */
    public void submitChangePhone(final View view) {
        // The activity hosting the view is cast to BaseActivity for the API constructor, so this
        // screen must be hosted in a BaseActivity or the cast throws.
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        ChangeBindingPhoneApi changeBindingPhoneApi = new ChangeBindingPhoneApi(activity);
        android.support.v4.util.ArrayMap<Object, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("userPhone", phone.get());//新手机号
        map.put("userId", AccountManager.INSTANCE.getUserId());//用户id
        map.put("phoneCode", phoneCode.get());//验证码
        changeBindingPhoneApi.setMap(map);
        changeBindingPhoneApi.setBeanClass(ChangeBindingPhoneBean.class);
        HttpManager.getInstance().bindRequest(changeBindingPhoneApi, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleChangeSuccess((ChangeBindingPhoneBean) o);
            }

            public void handleChangeSuccess(ChangeBindingPhoneBean result) {
                // The new phone is passed as both of the first two UserBean arguments. The user id
                // and real-name flag are copied from the current AccountManager state, so only the
                // number changes in the saved account.
                UserBean userBean = new UserBean(phone.get(), phone.get(), AccountManager.INSTANCE.getUserId(), AccountManager.INSTANCE.isShiMing());
                AccountHelper.login(userBean);
                // The activity is looked up again from the view when the callback runs, and the
                // page URL is taken from the change response.
                WebStartActivity.start((Context) SysUtils.getActivityFromView(view), result.getResult().getUrl());
            }
        });
    }


    /**
     * 验证用户是否注册过
     */
    public void requestVerifyCode(final View view) {
        // First step of the code chain. The reply is checked before any SMS is requested, so no
        // code is sent for a number the server reports as taken.
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        YanZhengSendApi api = new YanZhengSendApi(activity);
        android.support.v4.util.ArrayMap<Object, Object> map = new android.support.v4.util.ArrayMap<>();

        map.put("userPhone", phone.get());
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(NoBean.class);

        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleVerifyResponse((NoBean) o);
            }

            public void handleVerifyResponse(NoBean result) {
                // Matching is on the exact errMsg text; any other message text counts as clear and
                // leads on to sendSmsCode.
                if (result.getErrMsg().equals("手机号码已存在")) {
                    ToastUtils.getInstance().showToast(result.getErrMsg());
                } else {
                    sendSmsCode(view);
                }
            }
        });
    }


    /**
     * Requests the SMS code for the typed number with the same sendType value that registration
     * uses. Only a successful reply disables the button and starts the countdown, so a failed
     * request leaves the button clickable.
     */
    public void sendSmsCode(final View view) {
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        SendSmsApi sendSmsApi = new SendSmsApi(activity);
        Map<Object, Object> map = new HashMap<>();
        map.put("userPhone", phone.get());
        map.put("sendType", "register_valicode");
        sendSmsApi.setMap(map);
        sendSmsApi.setBeanClass(NoBean.class);
        HttpManager.getInstance().bindRequest(sendSmsApi, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleSmsSent((NoBean) o);
            }

            public void handleSmsSent(NoBean result) {
                ToastUtils.getInstance().showToast("验证码发送成功");
                // The button is disabled before the countdown starts, and only the final tick
                // enables it again.
                view.setEnabled(false);
                startCountdown(view);
            }
        });
    }


    /**
     * Static, so the remaining seconds are shared by every instance of this view model and persist
     * after the screen closes. Each tick shows the current value and then decrements it.
     */
    public static int countdownSeconds = 59;

    /**
     * Kept so that a new countdown can cancel a running one and the final tick can stop its own
     * timer.
     */
    public Subscription timerSubscription;

    public void startCountdown(View view) {
        ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.color_626262));//改为灰色
        // Cancels any countdown still running, so two timers never tick the same label.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }

        // With zero initial delay the first tick fires at once. observeOn moves ticks to the main
        // thread because they touch views and bound fields.
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onCountdownTick(aLong);
                    }

                    private void onCountdownTick(Long aLong) {
                        ChangeBindingPhoneViewModel.this.sendCodeText.set(countdownSeconds + "s后重发");
                        // Trace from 59: the ticks show 59s down to 2s. On the tick that reads 1,
                        // the label is replaced with the retry text and the counter is set to 60.
                        // The decrement below then leaves 59, ready for the next run.
                        if (countdownSeconds == 1) {
                            ChangeBindingPhoneViewModel.this.sendCodeText.set("重新获取");
                            ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.text_blue));//改为蓝色
                            countdownSeconds = 60;
                            // The subscription is cancelled from inside its own callback; the
                            // isUnsubscribed check avoids cancelling it twice.
                            if (!timerSubscription.isUnsubscribed()) {
                                timerSubscription.unsubscribe();
                            }
                            view.setEnabled(true);
                        }

                        countdownSeconds--;
                    }
                });
    }


}
