/*
 * Drives the login form, where account and password are two-way fields. onTextChanged enables the
 * login button only when both hold non-blank text, and passwordVisible switches the field between
 * masked and plain input through bindShowPwd. Pressing login posts the two values through
 * HttpManager; on success the user is stored with AccountHelper and the hosting activity closes.
 * onEntryClick also routes to the forgot-password and register screens.
 */
package com.quadalor.app.viewmodel;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;
import app.quadalor.com.common.widget.ClearableEditText;

import com.quadalor.app.api.LoginApi;
import com.quadalor.app.bean.LoginBean;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.login.ForgetPassWordActivity;
import com.quadalor.app.ui.activity.login.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("登录");
    /**
     * Prefilled with the account AccountManager remembers, so a returning user only has to type
     * the password.
     */
    public ObservableField<String> account = new ObservableField<>(AccountManager.INSTANCE.getLoginAccount());
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<Boolean> loginEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> passwordVisible = new ObservableField<>(false);

    /**
     * 点击事件：0 忘记密码，1 登录，2 注册
     */
    public void onEntryClick(View view, int position) {
        switch (position) {
            case 1:
                login(view);
                break;
            case 0:
                ForgetPassWordActivity.start(SysUtils.getActivityFromView(view));
                break;
            case 2:
                RegisterActivity.start(SysUtils.getActivityFromView(view));
                break;
            default:
        }
    }

    public void onTextChanged(Editable s) {
        // Reads the bound fields rather than the Editable argument, so one handler can serve both
        // inputs; whitespace-only values count as empty.
        if (TextUtils.isEmpty(account.get().toString().trim()) || TextUtils.isEmpty(password.get().toString().trim())) {
            loginEnabled.set(false);
        } else {
            loginEnabled.set(true);
        }
    }

    public void togglePasswordVisibility(View view) {
        passwordVisible.set(!passwordVisible.get());
        // Mirroring the flag onto the view's selected state lets the toggle icon switch drawables.
        view.setSelected(passwordVisible.get());
    }


    @BindingAdapter(value = {"showPwd"})
    public static void bindShowPwd(ClearableEditText view, boolean showPwd) {
        if (showPwd) {
            view.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the caret, so both branches put it back at the end
            // of the current text.
            view.setSelection(view.getText().length());
        } else {
            view.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setSelection(view.getText().length());
        }
    }

    public void login(final View view) {
        // The cast requires the view to live inside a BaseActivity.
        LoginApi loginApi = new LoginApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userName", account.get());
        map.put("password", password.get());
        loginApi.setMap(map);
        // Tells the request which class to parse the response into, matching the LoginBean type of
        // the callback.
        loginApi.setBeanClass(LoginBean.class);
        HttpManager.getInstance().bindRequest(loginApi, new CallBackListener<LoginBean>() {
            @Override
            public void onNext(LoginBean response) {
                onLoginSuccess(response);
            }

            public void onLoginSuccess(LoginBean loginBean) {
                ToastUtils.getInstance().showToast("登录成功");
                Activity activity = SysUtils.getActivityFromView(view);
                boolean isRealName;
                // Any non-zero userRealStatus counts as verified; for example, 0 gives false and 2
                // gives true.
                if(loginBean.getResult().getUserRealStatus() != 0){
                    isRealName = true;
                }else{
                    isRealName = false;
                }
                // The account string is passed as both of the first two UserBean arguments.
                AccountHelper.login(new UserBean(account.get(), account.get(), loginBean.getResult().getUserId(),isRealName));
                // Closing the login activity returns the user to whichever screen opened it.
                activity.finish();
            }

        });

    }

}
