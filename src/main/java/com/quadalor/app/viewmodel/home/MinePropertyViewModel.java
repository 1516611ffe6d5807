/*
 * Drives a data-bound account screen by holding observable fields for the layout, filled from a
 * property detail loaded through the base refresh view model and from a separate badge and
 * sign-status record. The constructor and an RxBus login-state subscription switch the same fields
 * between a logged-in form, which masks the account and reloads, and a logged-out form, which
 * shows a prompt and resets the beans. Menu taps arrive as integer codes in onMenuAction. Recharge
 * and withdraw pass three gates in order: login, a non-blank real card, and at least one bank card
 * from a network lookup. Sign-in sends a request and, on the success code, reloads both records.
 */
package com.quadalor.app.viewmodel.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.SharePreUtil;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.quadalor.app.R;
import com.quadalor.app.api.BankCardListApi;
import com.quadalor.app.api.GetSizeApi;
import com.quadalor.app.api.SignInApi;
import com.quadalor.app.api.UserPropertyApi;
import com.quadalor.app.bean.BankCardListBean;
import com.quadalor.app.bean.GetSizeBean;
import com.quadalor.app.bean.SignInBean;
import com.quadalor.app.bean.UserPropertyBean;
import com.quadalor.app.dialog.NavigationManager;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.set.SetActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.ui.activity.wode.RechargeActivity;
import com.quadalor.app.ui.activity.wode.SelectBankActivity;
import com.quadalor.app.ui.activity.wode.WithdrawActivity;
import com.quadalor.app.ui.dialog.AlertDialogFragment;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class MinePropertyViewModel extends BaseRefreshDetailViewModel<UserPropertyBean> {

    public ObservableField<String> titleText = new ObservableField<>("");

    /**
     * Starts as an empty ResultBean rather than null, so onMenuAction can call getRealCard()
     * before any load. onLoadDatailNext replaces it, and logging out resets it.
     */
    public ObservableField<UserPropertyBean.ResultBean> userProperty = new ObservableField<>(new UserPropertyBean.ResultBean());

    public ObservableField<String> accountText = new ObservableField<>("");

    /**
     * The constructor and the login handler always set this field and loggedOutVisibility to
     * opposite values.
     */
    public ObservableField<Integer> loggedInVisibility = new ObservableField<>(View.GONE);

    public ObservableField<Integer> loggedOutVisibility = new ObservableField<>(View.GONE);

    public ObservableField<Drawable> backgroundDrawable = new ObservableField<>();

    /**
     * Six zero fields hold the place until loadSizeInfo replies. onMenuAction reads signStatus
     * from this field, so it is kept non-null.
     */
    public ObservableField<GetSizeBean> sizeInfo = new ObservableField<>(new GetSizeBean(0, 0, 0, 0, 0, 0));

    /**
     * loadSizeInfo sets these badge visibilities, and onMenuAction cases 3 and 4 clear them before
     * navigating.
     */
    public ObservableField<Integer> newIncreaseVisibility = new ObservableField<>(View.GONE);

    public ObservableField<Integer> newAwardVisibility = new ObservableField<>(View.GONE);

    /**
     * Used for drawable lookups and cast to BaseActivity for the size request, so the activity
     * passed in must be a BaseActivity or onLoad throws.
     */
    private final Activity activity;

    public MinePropertyViewModel(Activity activity) {
        this.activity = activity;
        this.backgroundDrawable.set(activity.getResources().getDrawable(R.mipmap.mine_bottom_bg));
        // Subscribes before the initial state is applied, so later login changes reach the same
        // fields.
        observeLoginState(activity);
        if (AccountManager.INSTANCE.isLogin()) {
            // Show the account with its middle digits masked
            String accountTemp = AccountManager.INSTANCE.getLoginAccount();
            // Keeps characters 0 to 2 and 7 to 10, so the account needs at least 11 characters or
            // substring throws; for example, 12345678901 becomes 123****8901.
            String accountPre = accountTemp.substring(0, 3);
            String accountSuf = accountTemp.substring(7, 11);
            this.accountText.set(accountPre + "****" + accountSuf);
            this.loggedInVisibility.set(View.VISIBLE);
            this.loggedOutVisibility.set(View.GONE);
            this.backgroundDrawable.set(activity.getResources().getDrawable(R.mipmap.mine_bottom_bg));
            // Loads property and size info only when logged in; a logged-out screen keeps the
            // default beans.
            onLoad();
        } else {
            this.accountText.set("亲，请登录");
            this.loggedInVisibility.set(View.GONE);
            this.loggedOutVisibility.set(View.VISIBLE);
            this.backgroundDrawable.set(activity.getResources().getDrawable(R.mipmap.mine_nologin_bg));
        }
    }

    public Toolbar.OnMenuItemClickListener menuItemListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Every toolbar menu item forwards notify code 1 to the base class and reports the
            // click as consumed.
            MinePropertyViewModel.this.onViewModelNotify(null, 1);
            return true;
        }
    };

    @Override
    public void onLoad() {
        // The base load runs first, and then the size record is requested as a separate call.
        super.onLoad();
        MinePropertyViewModel.this.loadSizeInfo((BaseActivity) activity);
    }

    public View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Follows the same rule as the menu cases: settings when logged in, otherwise the
            // login screen.
            if (AccountManager.INSTANCE.isLogin()) {
                SetActivity.start(SysUtils.getActivityFromView(v));
            } else {
                LoginActivity.start(SysUtils.getActivityFromView(v));
            }
        }
    };


    private void observeLoginState(Activity activity) {
        // 10123: login state change event
        addSub(RxBus.getDefault().toObservable(10123, Boolean.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleLoginState((Boolean) o);
            }

            public void handleLoginState(Boolean isLogin) {
                if (isLogin) {
                    String accountTemp = AccountManager.INSTANCE.getLoginAccount();
                    // Uses the same 11-character masking as the constructor.
                    String accountPre = accountTemp.substring(0, 3);
                    String accountSuf = accountTemp.substring(7, 11);
                    accountText.set(accountPre + "****" + accountSuf);
                    loggedInVisibility.set(View.VISIBLE);
                    loggedOutVisibility.set(View.GONE);
                    backgroundDrawable.set(activity.getResources().getDrawable(R.mipmap.mine_bottom_bg));
                    // Logging in reloads both the property detail and the size record.
                    onLoad();
                } else {
                    // Logging out replaces both beans with fresh defaults, so the previous user's
                    // balance, real card and sign status no longer stay bound.
                    sizeInfo.set(new GetSizeBean(0, 0, 0, 0, 0, 0));
                    userProperty.set(new UserPropertyBean.ResultBean());
                    accountText.set("亲，请登录");
                    loggedInVisibility.set(View.GONE);
                    loggedOutVisibility.set(View.VISIBLE);
                    backgroundDrawable.set(activity.getResources().getDrawable(R.mipmap.mine_nologin_bg));
                }
            }
        }));
    }

    /**
     * Dispatches a tap by code. 12 opens the MQIntentBuilder intent, 13 the dial dialog, and 3 to
     * 5 and 8 to 11 go through NavigationManager. 1 and 2 are recharge and withdraw, 6 is sign-in,
     * and 14 only sends logged-out users to login. Any other code does nothing.
     */
    public void onMenuAction(View view, int type) {
        switch (type) {
            case 12: {
                MQIntentBuilder manager = new MQIntentBuilder(SysUtils.getActivityFromView(view));
                Intent intent = manager.build();
                SysUtils.getActivityFromView(view).startActivity(intent);
                break;
            }
            case 13: {
                callCustomerService(view);
                break;
            }
            case 3: {
                newIncreaseVisibility.set(View.GONE);
                NavigationManager.getInstance().openCoupon(SysUtils.getActivityFromView(view));
                break;
            }
            case 4: {
                newAwardVisibility.set(View.GONE);
                NavigationManager.getInstance().openHongBao(SysUtils.getActivityFromView(view));
                break;
            }
            case 5: {
                NavigationManager.getInstance().openWoGuoShop(SysUtils.getActivityFromView(view));
                break;
            }
            case 9: {
                NavigationManager.getInstance().openInvestment(SysUtils.getActivityFromView(view));
                break;
            }
            case 8: {
                NavigationManager.getInstance().openCapitalRecord(SysUtils.getActivityFromView(view));
                break;
            }
            case 11: {
                NavigationManager.getInstance().openInviteFriends(SysUtils.getActivityFromView(view));
                break;
            }
            case 10: {
                NavigationManager.getInstance().openSelectBank(SysUtils.getActivityFromView(view));
                break;
            }
            case 2: {
                if (AccountManager.INSTANCE.isLogin()) {
                    // A blank real card shows the real-name dialog instead of starting the
                    // bank-card lookup.
                    if (StringUtils.isBlank((userProperty.get()).getRealCard())) {
                        showRealNameDialog(view);
                    } else {
                        // Passes code 2 on, which checkBankCards treats as withdraw.
                        checkBankCards(view, 2);
                    }
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(view));
                }
                break;
            }
            case 1: {
                if (AccountManager.INSTANCE.isLogin()) {
                    if (StringUtils.isBlank((userProperty.get()).getRealCard())) {
                        showRealNameDialog(view);
                    } else {
                        // Passes code 1 on, which leads to recharge in checkBankCards.
                        checkBankCards(view, 1);
                    }
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(view));
                }
                break;
            }
            case 6: {
                if (AccountManager.INSTANCE.isLogin()) {
                    // signStatus 1 shows the already-signed toast and sends no request. Any other
                    // value, including the zero default, sends the sign-in request.
                    if ((sizeInfo.get()).signStatus == 1) {
                        ToastUtils.getInstance().showToast("今日已签到");
                    } else {
                        signIn(view);
                    }
                } else {
                    LoginActivity.start(SysUtils.getActivityFromView(view));
                }
                break;
            }
            case 14: {
                // Logged-in users get no action for this code.
                if (!AccountManager.INSTANCE.isLogin()) {
                    LoginActivity.start(SysUtils.getActivityFromView(view));
                }
                break;
            }
        }
    }

    public void callCustomerService(View view) {
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(view))
                .setTitle("呼叫客服400-0000-000").setOkButton(
                "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only fills in the dialer; the user still has to place the
                        // call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
                        SysUtils.getActivityFromView(v).startActivity(intent);
                    }
                }).show();
    }


    public void showRealNameDialog(View view) {
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(view))
                .setTitle("您没有实名认证，是否实名认证？")
                .setOkButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the real-name screen from the activity of the view that opened
                        // the dialog, not from the dialog button's view.
                        RealNameActivity.start(SysUtils.getActivityFromView(view));
                    }
                }).setCancelButton("否").show();
    }


    /**
     * The user id comes from AccountManager, so a login is expected. Type 1 means recharge, and
     * every other type is handled as withdraw.
     */
    public void checkBankCards(final View view, final int type) {
        BankCardListApi bankCardListApi = new BankCardListApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", AccountManager.INSTANCE.getUserId());
        // Sends moldType 3 together with the user id.
        params.put("moldType", 3);
        bankCardListApi.setMap(params);
        bankCardListApi.setBeanClass(BankCardListBean.class);
        HttpManager.getInstance().bindRequest(bankCardListApi, new CallBackListener() {
            @Override
            public void onNext(Object data) {
                handleBankCards((BankCardListBean) data);
            }

            public void handleBankCards(BankCardListBean bean) {
                // One card is enough to continue; an empty list offers the bind-card dialog
                // instead.
                if (bean.getList().size() > 0) {
                    if (type == 1) {
                        RechargeActivity.start(SysUtils.getActivityFromView(view));
                    } else {
                        WithdrawActivity.launch(SysUtils.getActivityFromView(view));
                    }
                } else {
                    showBindBankCardDialog(view);
                }
            }
        });
    }


    /**
     * Expects a logged-in user; onMenuAction checks this before calling.
     */
    public void signIn(final View view) {
        SignInApi getSizeApi = new SignInApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", AccountManager.INSTANCE.getUserId());
        getSizeApi.setMap(params);
        getSizeApi.setBeanClass(SignInBean.class);
        HttpManager.getInstance().bindRequest(getSizeApi, new CallBackListener() {
            @Override
            public void onNext(Object data) {
                handleSignIn((SignInBean) data);
            }

            public void handleSignIn(SignInBean signInBean) {
                // Only error code 500101 counts as success here; every other code shows the
                // returned message as a toast.
                if (signInBean.getErrCode().equals("500101")) {
                    showSignInSuccessDialog(view);
                    // The reload refreshes sizeInfo, so once the server reports the new
                    // signStatus, a second tap is stopped locally.
                    MinePropertyViewModel.this.onLoad();
                } else {
                    ToastUtils.getInstance().showToast(signInBean.getErrMsg());
                }
            }
        });
    }

    /**
     * The OK listener is empty; the dialog is there to show its custom layout.
     */
    public void showSignInSuccessDialog(View view) {
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(view))
                .setLayoutId(R.layout.qian_dao_sucess_dialog)
                .setOkButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setCancelButton("否").show();
    }


    public void showBindBankCardDialog(View view) {
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(view))
                .setTitle("您还没有绑定银行卡，是否去绑定银行卡？")
                .setOkButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectBankActivity.launch(SysUtils.getActivityFromView(v));
                    }
                }).setCancelButton("否").show();
    }


    @Override
    public BaseApi getApi() {
        // Built without an activity and with the progress indicator off, unlike the bank-card and
        // sign-in requests.
        UserPropertyApi api = new UserPropertyApi();
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(params);
        api.setBeanClass(UserPropertyBean.class);
        api.setShowProgress(false);
        return api;
    }

    @Override
    public void onLoadDatailNext() {
        super.onLoadDatailNext();
        // Runs after the base class has filled getDetail() and copies its result into the bound
        // field.
        this.userProperty.set(getDetail().get().getResult());
        // Stores realMoney() under the key can_yu_er in the shared preferences named by
        // CommonConfig.APPLICATION.
        SharePreUtil.putString(CommonConfig.APPLICATION, "can_yu_er", this.userProperty.get().realMoney());
    }

    /**
     * Fetches badge counts and sign status with no progress indicator, then replaces sizeInfo as a
     * whole.
     */
    public void loadSizeInfo(BaseActivity baseActivity) {
        GetSizeApi getSizeApi = new GetSizeApi(baseActivity);
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", AccountManager.INSTANCE.getUserId());
        getSizeApi.setMap(params);
        getSizeApi.setBeanClass(GetSizeBean.class);
        getSizeApi.setShowProgress(false);
        HttpManager.getInstance().bindRequest(getSizeApi, new CallBackListener() {
            @Override
            public void onNext(Object data) {
                handleSizeInfo((GetSizeBean) data);
            }

            public void handleSizeInfo(GetSizeBean data) {
                sizeInfo.set(data);
                // A badge is visible only when its count is exactly 1, so both 0 and 2 hide it.
                newAwardVisibility.set(data.getNewAwardCount() == 1 ? View.VISIBLE : View.GONE);
                newIncreaseVisibility.set(data.getNewIncreaseCount() == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * Binding adapter for the setWidth attribute. Text shorter than 2 characters gets the fixed
     * _25dp width, and longer text wraps; for example, "7" is fixed while "12" wraps. Height
     * always wraps, and content must be non-null because length() is called on it.
     */
    @BindingAdapter(value = {"setWidth"})
    public static void adjustWidth(TextView textView, String content) {
        if (content.length() < 2) {
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = textView.getContext().getResources().getDimensionPixelSize(R.dimen._25dp);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(params);
        }
    }
}
