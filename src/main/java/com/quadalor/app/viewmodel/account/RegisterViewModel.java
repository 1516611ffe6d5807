/*
 * Drives the registration screen, from the SMS code to an automatic login. A tap with method 0
 * checks the number's length and asks the server whether it is already registered. Only if it is
 * not does it request an SMS code and start a countdown on the button. A tap with method 2
 * requires the agreement box and matching passwords, then registers the account and logs in with
 * the same phone and password. The login step saves the user, opens the main screen and closes
 * both the login and register screens. The password toggles flip observable flags, which the
 * static showPwd binding adapter turns into input types.
 */
package com.quadalor.app.viewmodel.account;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;
import app.quadalor.com.common.widget.ClearableEditText;

import com.quadalor.app.R;
import com.quadalor.app.api.LoginApi;
import com.quadalor.app.api.RegisterApi;
import com.quadalor.app.api.SendSmsApi;
import com.quadalor.app.api.ValidatePhoneApi;
import com.quadalor.app.bean.LoginBean;
import com.quadalor.app.bean.NoBean;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.util.NavigationUtils;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class RegisterViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("注册");//头标题
    public ObservableField<String> phone = new ObservableField<>("");//手机号
    public ObservableField<String> phoneCode = new ObservableField<>("");//验证码
    public ObservableField<String> sendCodeText = new ObservableField<>("获取验证码");//验证码发送按钮
    public ObservableField<String> password = new ObservableField<>("");//设置密码
    public ObservableField<String> confirmPassword = new ObservableField<>("");//确认密码
    public ObservableField<String> inviteCode = new ObservableField<>("");//邀请码


    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);//提交按键是否可点击
    public ObservableField<Boolean> passwordVisible = new ObservableField<>(false);//密码是否显示与隐藏
    public ObservableField<Boolean> confirmPasswordVisible = new ObservableField<>(false);//再次密码是否显示与隐藏
    /**
     * Defaults to true, so registration is allowed without touching the box unless the user
     * unchecks it.
     */
    public ObservableField<Boolean> agreementChecked = new ObservableField<>(true);//是否同意协议

    /**
     * Phone, code, password and confirmation must all be non-empty after trimming. The invite code
     * is not required, and the Editable argument is not read.
     */
    public void updateSubmitEnabled(Editable editable) {
        if (TextUtils.isEmpty(phone.get().toString().trim())
                || TextUtils.isEmpty(phoneCode.get().toString().trim())
                || TextUtils.isEmpty(password.get().toString().trim())
                || TextUtils.isEmpty(confirmPassword.get().toString().trim())
                ) {
            submitEnabled.set(false);
        } else {
            submitEnabled.set(true);
        }
    }


    // 密码显示开关转换
    public void togglePassword(View view) {
        // The view's selected state mirrors the flag so its drawable can show the current mode.
        // The flag reaches the input field through the showPwd adapter.
        passwordVisible.set(!passwordVisible.get());
        view.setSelected(passwordVisible.get());
    }

    // 确认密码显示控制
    public void toggleConfirmPassword(View view) {
        confirmPasswordVisible.set(!confirmPasswordVisible.get());
        view.setSelected(confirmPasswordVisible.get());
    }

    // 同意协议勾选开关
    public void toggleAgreement(View view) {
        agreementChecked.set(!agreementChecked.get());
        view.setSelected(agreementChecked.get());
    }


    // 使用 BindingAdapter 来设置 EditText 的 inputType
    @BindingAdapter("showPwd")
    public static void applyPasswordVisibility(ClearableEditText editText, boolean isVisible) {
        if (isVisible) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // The cursor is placed after the last character in both branches, so toggling
            // visibility does not leave it elsewhere in the text.
            editText.setSelection(editText.getText().length());
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            editText.setSelection(editText.getText().length());
        }
    }


    /**
     * method is a code set in the layout. 0 requests a code, 1 navigates through NavigationUtils
     * and 2 submits. Other values do nothing.
     */
    public void handleClick(View view, int method) {
        switch (method) {
            case 0:
                if (this.phone.get().toString().trim().length() == 11) {
                    checkPhoneAndSendCode(view);
                } else {
                    ToastUtils.getInstance().showToast("手机号码不正确");
                }
                break;
            case 1:
                NavigationUtils.navigate(view, 4);
                break;
            case 2:
                // The agreement check runs first and returns early, so mismatched passwords are
                // not reported until the box is checked.
                if (!agreementChecked.get()) {
                    ToastUtils.getInstance().showToast("请先同意星河理财用户协议");
                    return;
                }
                // The passwords are compared after trimming but sent untrimmed later. No length
                // rule is applied on this screen.
                if (password.get().toString().trim().equals(confirmPassword.get().toString().trim())) {
                    submitRegister(view); // 提交注册信息
                } else {
                    ToastUtils.getInstance().showToast("两次密码不一致");
                }
                break;
        }
    }

    /**
     * Static and shared by all instances. Each tick shows this value and then decrements it. The
     * tick that reads 1 resets it to 60, which leaves 59 for the next run.
     */
    public static int countdownSeconds = 59;

    public Subscription timerSubscription;

    public void startCountdown(View view) {
        ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.color_626262));//改为灰色
        // Cancels a running countdown first, so only one timer drives the label.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }

        // Zero initial delay makes the first label appear at once. Main-thread delivery is needed
        // because ticks touch the view and bound fields.
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onCountdownTick(aLong);
                    }

                    private void onCountdownTick(Long aLong) {
                        sendCodeText.set(countdownSeconds + "s后重发");
                        // Trace: the labels run from 59s to 2s. The tick at 1 then swaps in the
                        // retry text, restores the blue colour and enables the button again.
                        if (countdownSeconds == 1) {
                            sendCodeText.set("重新获取");
                            ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.text_blue));//改为蓝色
                            countdownSeconds = 60;
                            if (!timerSubscription.isUnsubscribed()) {
                                timerSubscription.unsubscribe();
                            }
                            view.setEnabled(true);
                        }

                        countdownSeconds--;
                    }
                });
    }


    /**
     * Asks the server about the number, sent under the key data with verifyType 1. The errMsg in
     * the reply decides whether an SMS is sent.
     */
    public void checkPhoneAndSendCode(View view) {
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        ValidatePhoneApi validatePhoneApi = new ValidatePhoneApi(activity);
        Map<Object, Object> map = new HashMap<>();
        map.put("data", phone.get());
        map.put("verifyType", 1);
        validatePhoneApi.setMap(map);
        validatePhoneApi.setBeanClass(NoBean.class);

        HttpManager.getInstance().bindRequest(validatePhoneApi, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleValidateResponse((NoBean) o);
            }

            public void handleValidateResponse(NoBean noBean) {
                // Only this exact errMsg stops the flow; any other message text moves on to
                // sending the SMS.
                if (noBean.getErrMsg().equals("手机号码已存在")) {
                    ToastUtils.getInstance().showToast("手机号已经注册过");
                } else {
                    sendSmsCode(view); // 发送验证码
                }
            }
        });
    }


    /**
     * On success the button is disabled and the countdown started, with no toast. A failure leaves
     * the button enabled for another try.
     */
    public void sendSmsCode(final View view) {
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        SendSmsApi sendSmsApi = new SendSmsApi(activity);
        Map<Object, Object> map = new HashMap<>();
        map.put("userPhone", phone.get());
        map.put("sendType", "register_valicode"); // 注册验证码
        sendSmsApi.setMap(map);
        sendSmsApi.setBeanClass(NoBean.class);

        HttpManager.getInstance().bindRequest(sendSmsApi, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleSmsResponse((NoBean) o);
            }

            public void handleSmsResponse(NoBean noBean) {
                view.setEnabled(false);
                startCountdown(view);
            }
        });
    }

    /**
     * Sends the phone, password and code. The invite code and the confirmation field are not part
     * of the request.
     */
    public void submitRegister(final View view) {
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        RegisterApi registerApi = new RegisterApi(activity);
        Map<Object, Object> map = new HashMap<>();
        map.put("userPhone", phone.get());
        map.put("password", password.get());
        map.put("phoneCode", phoneCode.get());
        registerApi.setMap(map);
        registerApi.setBeanClass(NoBean.class);

        HttpManager.getInstance().bindRequest(registerApi, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleRegisterResponse((NoBean) o);
            }

            public void handleRegisterResponse(NoBean noBean) {

                ToastUtils.getInstance().showToast("注册成功");
                // Login is a separate request chained after registration succeeds. If the login
                // fails, the account has been created but the user stays on this screen.
                loginAfterRegister(view);
            }
        });
    }

    public void loginAfterRegister(final View view) {
        BaseActivity activity = (BaseActivity) SysUtils.getActivityFromView(view);
        LoginApi loginApi = new LoginApi(activity);
        Map<Object, Object> map = new HashMap<>();
        // The phone number serves as the login name, matching the number just registered.
        map.put("userName", phone.get());
        map.put("password", password.get());
        loginApi.setMap(map);
        loginApi.setBeanClass(LoginBean.class);

        HttpManager.getInstance().bindRequest(loginApi, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleLoginResponse((LoginBean) o);
            }

            public void handleLoginResponse(LoginBean loginBean) {
                Activity activity = SysUtils.getActivityFromView(view);
                // Any non-zero real-name status counts as verified; only 0 counts as not verified.
                boolean isShiming = loginBean.getResult().getUserRealStatus() != 0;
                // The phone fills the first two UserBean fields, and the user id comes from the
                // login response.
                UserBean userBean = new UserBean(phone.get(), phone.get(), loginBean.getResult().getUserId(), isShiming);
                AccountHelper.login(userBean);
                //上面的逻辑是成功后保存信息
                MainActivity.start(activity); // 启动主活动


                // LoginActivity.instance is a static reference that lets this screen close the
                // login screen. MainActivity was started first, so it remains once both screens
                // are gone.
                LoginActivity.instance.finish(); //结束登录活动

                activity.finish(); // 结束注册活动
            }
        });
    }

}
