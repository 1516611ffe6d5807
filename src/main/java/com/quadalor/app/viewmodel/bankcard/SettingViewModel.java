/*
 * Drives the settings screen. It exposes login state, real-name status, the masked account and ID,
 * the gesture-password flag, version and cache size as bindable fields, plus one action dispatcher
 * for every row. State is read from AccountManager at construction and re-read whenever a Boolean
 * arrives on bus code 10123. The user-state request refines it, and that request's completion
 * masks the real name and ID number. Rows that need a server URL request it and open it in
 * WebStartActivity, while gesture rows go through check and setting dialogs that update
 * hasGesturePwd in their callbacks.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.CleanCacheUtil;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.ChangePayPasswordApi;
import com.quadalor.app.api.LoginXinLangApi;
import com.quadalor.app.api.UserStateApi;
import com.quadalor.app.bean.ChangePayPasswordBean;
import com.quadalor.app.bean.UserStateBean;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.helper.AppUpdateHelper;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.login.GesturePwdCheckFragment;
import com.quadalor.app.ui.activity.login.GesturePwdSettingFragment;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.login.SafetyVerificationActivity;
import com.quadalor.app.ui.activity.login.UpdateLoginPasswordActivity;
import com.quadalor.app.ui.activity.set.FeedbackActivity;
import com.quadalor.app.ui.activity.set.ShippingAddressActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.ui.dialog.AlertDialogFragment;

import java.util.Map;

import rx.functions.Action1;

/**
 * UserStateBean is the detail type the base class loads through getApi and exposes through
 * getDetail.
 */
public class SettingViewModel extends BaseRefreshDetailViewModel<UserStateBean> {
    public ObservableField<String> title = new ObservableField<>("设置中心");
    public ObservableField<String> logoutText = new ObservableField<>("安全退出");
    /**
     * isLoggedIn and hasGesturePwd start out null and are set in the constructor; handleAction
     * unboxes them, so it depends on that assignment having run.
     */
    public ObservableField<Boolean> isLoggedIn = new ObservableField<>();
    public ObservableField<Boolean> hasGesturePwd = new ObservableField<>();
    /**
     * Seeded from the locally stored flag, then overwritten with the server's status by
     * onLoadDatailComplete.
     */
    public ObservableField<Boolean> isRealNameVerified = new ObservableField<>(
            AccountManager.INSTANCE.isShiMing());
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> version = new ObservableField<>(CommonConfig.VERSION.toString());
    /**
     * Starts with the version text and keeps it if the size lookup in the constructor throws.
     */
    public ObservableField<String> cacheSize = new ObservableField<>(CommonConfig.VERSION.toString());

    public SettingViewModel() {
        // A failure to measure the cache is only printed, and construction continues.
        try {
            cacheSize.set(CleanCacheUtil.getTotalCacheSize(CommonConfig.APPLICATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user-state request is issued only for a logged-in account; otherwise the detail
        // stays unloaded.
        if (AccountManager.INSTANCE.isLogin()) {
            onLoad();
        }
        // The subscription is registered before the fields are filled, so every later login or
        // logout event updates them from then on.
        observeLoginState();
        isLoggedIn.set(AccountManager.INSTANCE.isLogin());
        hasGesturePwd.set(AccountManager.INSTANCE.hasGesturePwd());
        if (AccountManager.INSTANCE.isLogin()) {
            // Uses the same masking as the bank-card flow, so the login account must have at least
            // 11 characters, e.g. "12345678901" shows as "123****8901".
            String phone = AccountManager.INSTANCE.getLoginAccount();
            String prefix = phone.substring(0, 3);
            String suffix = phone.substring(7, 11);
            account.set(prefix + "****" + suffix);
        }
    }

    /**
     * Subscribes to bus code 10123 for Boolean payloads and registers the subscription through
     * addSub. The payload itself is not read: every event re-reads login, gesture and real-name
     * state from AccountManager.
     */
    private void observeLoginState() {
        addSub(RxBus.getDefault().toObservable(10123,
                Boolean.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                refreshState((Boolean) o);
            }

            public void refreshState(Boolean result) {
                isLoggedIn.set(AccountManager.INSTANCE.isLogin());
                hasGesturePwd.set(AccountManager.INSTANCE.hasGesturePwd());
                isRealNameVerified.set(AccountManager.INSTANCE.isShiMing());
                // The masked account is only set, never cleared. After logout it keeps the
                // previous user's masked number (hidden with its row) until someone logs in again.
                if (AccountManager.INSTANCE.isLogin()) {
                    String phone = AccountManager.INSTANCE.getLoginAccount();
                    String prefix = phone.substring(0, 3);
                    String suffix = phone.substring(7, 11);
                    account.set(prefix + "****" + suffix);
                }
            }
        }));
    }

    /**
     * The action codes come from the layout bindings: 0 is login, 1 is real-name, 2 is third-party
     * binding, 3 is login password, 4 is pay password, 5 toggles the gesture password, 6 changes
     * the gesture password, 7 is shipping address, 8 checks for an update, 9 is feedback, 10 is
     * logout, 11 is safety verification and 12 clears the cache. Any other code does nothing. Almost every branch sends
     * a logged-out user to LoginActivity first.
     */
    public void handleAction(View v, int action) {
        switch (action) {
            case 0:
                // A logged-in user tapping the account row stays on this screen.
                if (!isLoggedIn.get()) {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 1:
                if (isLoggedIn.get()) {
                    // A user who is already verified gets no action from this row.
                    if (!isRealNameVerified.get()) {
                        RealNameActivity.start(SysUtils.getActivityFromView(v));
                    }
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 2:
                if (isLoggedIn.get()) {
                    // Third-party binding requires real-name verification first, and verified
                    // users get the binding URL through openXinLangBinding.
                    if (!isRealNameVerified.get()) {
                        RealNameActivity.start(SysUtils.getActivityFromView(v));
                    } else {
                        openXinLangBinding(v);
                    }
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 3:
                if (isLoggedIn.get()) {
                    UpdateLoginPasswordActivity.start(SysUtils.getActivityFromView(v));
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 4:
                if (isLoggedIn.get()) {
                    openChangePayPassword(v);
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 5:
                if (isLoggedIn.get()) {
                    // When a gesture is set, the toggle first asks for the current gesture; only a
                    // passing check clears the stored gesture and flips the flag.
                    if (hasGesturePwd.get()) {
                        new GesturePwdCheckFragment.GestureCheckBuilder(
                                SysUtils.getActivityFromView(v))
                                .setCallback(new GesturePwdCheckFragment.GestureCheckCallback() {
                                    @Override
                                    public void onChecked(boolean result) {
                                        if (result) {
                                            // hasGesturePwd was true in this branch, so the flip
                                            // always sets it to false, matching the cleared store.
                                            hasGesturePwd.set(!hasGesturePwd.get());
                                            AccountManager.INSTANCE.storeGesturePwd(null);
                                        }
                                    }
                                })
                                .show();
                    } else {
                        // Without a gesture, the toggle opens the setting dialog, and that
                        // dialog's callback turns the flag on.
                        openGesturePwdSetting(v);
                    }
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 6:
                if (isLoggedIn.get()) {
                    // Changing a gesture needs an existing one, so without it this row does
                    // nothing; a passing check opens the same setting dialog.
                    if (hasGesturePwd.get()) {
                        new GesturePwdCheckFragment.GestureCheckBuilder(
                                SysUtils.getActivityFromView(v))
                                .setCallback(new GesturePwdCheckFragment.GestureCheckCallback() {
                                    @Override
                                    public void onChecked(boolean result) {
                                        if (result) {
                                            openGesturePwdSetting(v);
                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 7:
                if (isLoggedIn.get()) {
                    ShippingAddressActivity.start(SysUtils.getActivityFromView(v));
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 8:
                // The update check runs whether or not the user is logged in.
                AppUpdateHelper.getInstance(CommonConfig.APPLICATION).forcedStart();
                break;
            case 9:
                if (isLoggedIn.get()) {
                    FeedbackActivity.start(SysUtils.getActivityFromView(v));
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 10:
                if (isLoggedIn.get()) {
                    // Logout asks for confirmation first, and only the OK button acts.
                    new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils
                            .getActivityFromView(v))
                            .setTitle("是否要退出？")
                            .setOkButton("确定", new
                                    android.view.View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ToastUtils.getInstance().showToast("已安全退出");
                                            // After AccountHelper.logout, the three flags are
                                            // reset here directly, while realName and account keep
                                            // their values.
                                            AccountHelper.logout();
                                            isLoggedIn.set(false);
                                            hasGesturePwd.set(false);
                                            isRealNameVerified.set(false);
                                        }
                                    }
                            )
                            .setCancelButton("取消")
                            .show();
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(v));
                }
                break;
            case 11:
                // Safety verification opens without a login check.
                SafetyVerificationActivity.start(SysUtils.getActivityFromView(v));
                break;
            case 12:
                // The cache is cleared before its size is read, so the new size reflects what is
                // left. If that read throws, cacheSize keeps its old text but the toast still
                // shows.
                AccountHelper.clearCache(CommonConfig.APPLICATION);
                try {
                    cacheSize.set(CleanCacheUtil.getTotalCacheSize(CommonConfig.APPLICATION));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.getInstance().showToast("缓存已清空");
                break;
        }
    }

    /**
     * Opens the gesture setting dialog, and hasGesturePwd turns true when its listener reports a
     * finished gesture.
     */
    public void openGesturePwdSetting(final View v) {
        new GesturePwdSettingFragment
                .Builder(SysUtils.getActivityFromView(v))
                .setListener(new GesturePwdSettingFragment.DismissListener() {
                    @Override
                    public void onFinished(boolean success) {
                        // The dialog calls back only once a gesture is saved, so the argument is
                        // not read.
                        hasGesturePwd.set(true);
                    }
                }).show();
    }

    /**
     * Requests a pay-password page for the user and opens the returned URL in WebStartActivity.
     * The Activity behind the view is used both to send the request and to start the page.
     */
    public void openChangePayPassword(final View view) {
        ChangePayPasswordApi api = new ChangePayPasswordApi((BaseActivity) SysUtils
                .getActivityFromView(view));
        Map<Object, Object> map = new ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(ChangePayPasswordBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleResult(((ChangePayPasswordBean) o));
            }

            public void handleResult(ChangePayPasswordBean bean) {
                // The response must contain result.url, which is passed through unchanged.
                WebStartActivity.start((Context) SysUtils.getActivityFromView(view), bean.getResult()
                        .getUrl());
            }
        });
    }

    /**
     * Works like openChangePayPassword but uses LoginXinLangApi. Its response is parsed into
     * ChangePayPasswordBean too, so it is expected to carry the URL under result.url.
     */
    public void openXinLangBinding(final View view) {
        LoginXinLangApi api = new LoginXinLangApi((BaseActivity) SysUtils.getActivityFromView
                (view));
        Map<Object, Object> map = new ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(ChangePayPasswordBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener() {
            @Override
            public void onNext(Object o) {
                handleResult(((ChangePayPasswordBean) o));
            }

            public void handleResult(ChangePayPasswordBean bean) {
                WebStartActivity.start((Context) SysUtils.getActivityFromView(view), bean.getResult()
                        .getUrl());
            }
        });
    }

    /**
     * Builds the user-state request that the base detail loader sends, passing only userId.
     */
    @Override
    public BaseApi getApi() {
        UserStateApi api = new UserStateApi();
        Map<Object, Object> map = new ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(UserStateBean.class);
        return api;
    }

    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();
        // Only a userRealStatus of exactly 1 counts as verified; any other value clears the flag
        // even if AccountManager reported otherwise.
        isRealNameVerified.set((int) getDetail().get().getResult
                ().getUserRealStatus() == 1);
        if (isRealNameVerified.get()) {
            // Builds the masked name and ID from the first character of the name, two stars, then
            // the first three and last three ID characters around eight stars. For name "Lee" and
            // ID "123456789012345678" this gives "L**(123********678)". The name must be non-empty
            // and the ID at least three characters long.
            realName.set(getDetail().get().getResult().getRealName().substring(0, 1) +
                    "**(" +
                    getDetail().get().getResult().getUserCard().substring(0, 3) +
                    "********" +
                    getDetail().get().getResult().getUserCard().substring(getDetail().get().getResult
                            ().getUserCard().length() - 3) +
                    ")");
        }
    }


}
