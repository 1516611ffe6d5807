/*
 * The view model drives an investment screen for one project. Its base-class load fetches the
 * user's property through getApi and shows the usable balance. loadProjectDetail separately
 * fetches the project and keeps it in projectDetail, where account minus accountFrost is the
 * remaining amount that other steps compare with 100. Each change of the amount asks the server
 * for the expected return, and that response overwrites awardId and increaseId. Red-packet and
 * coupon picks made on other screens also arrive through RxBus messages under requestFirst.
 * onActionClick dispatches buttons by integer id, and id 5 ends in submitInvest, which opens the
 * returned form in a web screen.
 */
package com.quadalor.app.viewmodel.licai;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.CommonConfig;
import app.quadalor.com.common.utils.Rom;
import app.quadalor.com.common.utils.SharePreUtil;
import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.rxbus.RxBusBaseMessage;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.BankCardListApi;
import com.quadalor.app.api.ImmediatelyInvestApi;
import com.quadalor.app.api.ProjectDetailApi;
import com.quadalor.app.api.TouZiReturnApi;
import com.quadalor.app.api.UserPropertyApi;
import com.quadalor.app.bean.BankCardListBean;
import com.quadalor.app.bean.HongBaoBean;
import com.quadalor.app.bean.ImmediatelyInvestBean;
import com.quadalor.app.bean.ProjectDetailBean;
import com.quadalor.app.bean.SelectCouponBean;
import com.quadalor.app.bean.TouZiReturnBean;
import com.quadalor.app.bean.UserPropertyBean;
import com.quadalor.app.constants.RequestCodes;
import com.quadalor.app.util.NavigationUtils;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.licai.SelectCouponActivity;
import com.quadalor.app.ui.activity.licai.SelectHongBaoActivity;
import com.quadalor.app.ui.activity.wode.RechargeActivity;
import com.quadalor.app.ui.activity.wode.RechargeWebViewActivity;
import com.quadalor.app.ui.activity.wode.SelectBankActivity;
import com.quadalor.app.ui.dialog.AlertDialogFragment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class InvestViewModel extends BaseRefreshDetailViewModel<UserPropertyBean> {
    public ObservableField<String> investButtonText = new ObservableField<>("立即投资");
    public ObservableField<LiCaiBean.ResultBean> licaiBean = new ObservableField<>();
    public ObservableField<ProjectDetailBean.ResultBean> projectDetail = new ObservableField<>();
    /**
     * Starts non-null so bindings that read it have a value before the first return response.
     * onMoneyChanged installs a similar object, with the two BigDecimal values swapped, when the
     * amount is cleared.
     */
    public ObservableField<TouZiReturnBean.ResultBean> touZiReturn = new ObservableField<>(new TouZiReturnBean.ResultBean(1l, new BigDecimal("1"), 1l, 1, new BigDecimal("0")));
    public ObservableField<String> money = new ObservableField<>("");
    public ObservableField<String> accountHint = new ObservableField<>("");
    public ObservableField<String> investHint = new ObservableField<>("");

    public ObservableField<String> couponText = new ObservableField<>("");
    public ObservableField<String> hongBaoText = new ObservableField<>("");
    /**
     * Holds an empty string when no red packet is chosen, and is sent unchanged as awardId by
     * submitInvest; increaseId below works the same way for coupons.
     */
    public ObservableField<String> awardId = new ObservableField<>("");
    public ObservableField<String> increaseId = new ObservableField<>("");
    public ObservableField<Boolean> agreementChecked = new ObservableField<>(true);

    public ObservableField<Boolean> canInvest = new ObservableField<>(false);
    public ObservableField<Boolean> awardUsed = new ObservableField<>(true);
    public ObservableField<Boolean> increaseUsed = new ObservableField<>(true);

    /**
     * Cleared only in loadProjectDetail, when the remaining amount is below 100 and the amount is
     * prefilled.
     */
    public ObservableField<Boolean> showMoneyHint = new ObservableField<>(true);

    /**
     * When the amount field loses focus and the remaining amount is under 100, whatever was typed
     * is replaced by that whole remaining amount. For example, account 1000 and accountFrost 950
     * leave 50, so money becomes 50.
     */
    public View.OnFocusChangeListener moneyFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && projectDetail.get() != null && projectDetail.get().getAccount() - projectDetail.get().getAccountFrost() < 100) {
                money.set("" + (projectDetail.get().getAccount() - projectDetail.get().getAccountFrost()));
            }
        }
    };

    /**
     * Mirrors the flag into the view's selected state so that the checkbox drawable follows it.
     */
    public void toggleAgreement(View view) {
        agreementChecked.set(!agreementChecked.get());
        view.setSelected(agreementChecked.get());
    }

    private final Activity activity;

    /**
     * accountHint is filled with the project id and later read as projectId by loadProjectDetail.
     * onLoad starts both requests before the RxBus subscription exists.
     */
    public InvestViewModel(LiCaiBean.ResultBean beanResultBean, Activity activity) {
        this.activity = activity;
        investButtonText.set(beanResultBean.getName());
        accountHint.set(beanResultBean.getId());
        licaiBean.set(beanResultBean);
        onLoad();
        addSub(RxBus.getDefault()
                .toObservable(RequestCodes.requestFirst, RxBusBaseMessage.class)
                .subscribe(new rx.functions.Action1<RxBusBaseMessage>() {
                    @Override
                    public void call(RxBusBaseMessage msg) {
                        // A message whose id is an empty string means the selection was cleared on
                        // the picker screen, so both the text and the id are reset.
                        if (msg.getObject() instanceof HongBaoBean.ResultBean) {
                            HongBaoBean.ResultBean resultBean = (HongBaoBean.ResultBean) msg.getObject();
                            if (resultBean.getId().equals("")) {
                                hongBaoText.set("");
                                awardId.set("");
                            } else {
                                hongBaoText.set(resultBean.getMoney() + "元红包");
                                awardId.set("" + resultBean.getId());
                            }
                        }
                        if (msg.getObject() instanceof SelectCouponBean.ResultBean) {
                            SelectCouponBean.ResultBean resultBean = (SelectCouponBean.ResultBean) msg.getObject();
                            if (resultBean.getId().equals("")) {
                                couponText.set("");
                                increaseId.set("");
                            } else {
                                couponText.set(resultBean.getApr() + "%加息");
                                increaseId.set("" + resultBean.getId());
                            }
                        }
                    }
                }));
    }

    /**
     * Ids come from the layout: 0 recharge, 1 fill in the maximum, 2 red packet, 3 coupon, 4
     * navigation, 5 invest.
     */
    public void onActionClick(final View view, int id) {
        switch (id) {
            case 0: // recharge, or bind a bank card first
                checkBankCard(view);
                break;
            case 1: // fill in the largest amount that can be invested
                // Both the user balance and the project detail must have loaded, because the
                // maximum is the smaller of the two.
                if (getDetail().get() == null || projectDetail.get() == null) {
                    break;
                }
                // intValue drops any fraction. With a balance of 350.75 and 200 remaining, money
                // becomes 200. With a balance of 150.9 and 200 remaining, it becomes 150.
                int realMoney = getDetail().get().getResult().getRealMoney().intValue();
                int wangYiNum = (int) (projectDetail.get().getAccount() - projectDetail.get().getAccountFrost());
                if (realMoney > wangYiNum) {
                    money.set("" + wangYiNum);
                } else {
                    money.set("" + realMoney);
                }

                break;
            case 2: // choose a red packet
                // Both picker screens receive the entered amount, so an amount is required before
                // either can be opened.
                if (money.get().length() == 0) {
                    ToastUtils.getInstance().showToast("请先输入金额");
                } else {
                    SelectHongBaoActivity.start(SysUtils.getActivityFromView(view), money.get(), licaiBean.get().getId(), awardId.get());
                }
                break;
            case 3: // choose a coupon
                if (money.get().length() == 0) {
                    ToastUtils.getInstance().showToast("请先输入金额");
                } else {
                    SelectCouponActivity.start(SysUtils.getActivityFromView(view), money.get(), licaiBean.get().getId(), increaseId.get());
                }
                break;
            case 4:
                NavigationUtils.navigate(view, 4);
                break;
            case 5: // invest
                if (!agreementChecked.get()) {
                    ToastUtils.getInstance().showToast("请先同意示例理财用户协议");
                } else {
                    // The 100 minimum applies only when more than 100 remains. With 100 or less
                    // remaining, including exactly 100, any amount goes straight to submitInvest.
                    if (projectDetail.get().getAccount() - projectDetail.get().getAccountFrost() > 100) {
                        if (Double.parseDouble(money.get()) < 100) {
                            ToastUtils.getInstance().showToast("投资金额不能小于100");
                        } else {
                            submitInvest(view);
                        }
                    } else {
                        submitInvest(view);
                    }
                }
                break;
        }
    }

    /**
     * Asks for the user's cards with moldType 3. If at least one card is returned, the recharge
     * screen opens; an empty list leads to the bind-card dialog.
     */
    public void checkBankCard(final View view) {
        BankCardListApi api = new BankCardListApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("moldType", 3);
        api.setMap(map);
        api.setBeanClass(BankCardListBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener<BankCardListBean>() {
            @Override
            public void onNext(BankCardListBean bean) {
                if (bean.getList().size() > 0) {
                    RechargeActivity.start(SysUtils.getActivityFromView(view));

                } else {
                    showBindBankDialog(view);
                }
            }
        });
    }

    /**
     * The OK button opens bank selection from the dialog's own view.
     */
    public void showBindBankDialog(final View view) {
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(view)).setTitle("您还没有绑定银行卡，是否去绑定银行卡？")
                .setOkButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectBankActivity.launch(SysUtils.getActivityFromView(v));
                    }
                })
                .setCancelButton("否")
                .show();
    }

    /**
     * Lets layouts attach moneyFocusListener to an EditText through the onFocusChange attribute.
     */
    @BindingAdapter(value = {"onFocusChange"})
    public static void bindOnFocusChange(EditText view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /**
     * Reads the bound money field rather than s, so every non-empty change sends a new return
     * request. An empty amount resets the return object and disables investing.
     */
    public void onMoneyChanged(Editable s) {
        if (!StringUtils.isEmpty(money.get())) {
            canInvest.set(true);
            loadInvestReturn(activity);
        } else {
            touZiReturn.set(new TouZiReturnBean
                    .ResultBean(
                    1l,
                    new BigDecimal("0"),
                    1l,
                    1,
                    new BigDecimal("1")));
            canInvest.set(false);
        }
    }

    /**
     * Sends an empty userPayPass, and sends empty award and increase ids when none are chosen.
     */
    public void submitInvest(final View view) {
        ImmediatelyInvestApi api = new ImmediatelyInvestApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> map = new HashMap<>();
        map.put("userPayPass", "");
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("projectId", licaiBean.get().getId());
        map.put("money", money.get());
        map.put("awardId", awardId.get());
        map.put("increaseId", increaseId.get());
        api.setMap(map);
        api.setBeanClass(ImmediatelyInvestBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener<ImmediatelyInvestBean>() {
            @Override
            public void onNext(ImmediatelyInvestBean bean) {
                // On Smartisan devices the form has every brace removed and its first seven
                // characters dropped before it goes to RechargeWebViewActivity. Other devices pass
                // the form unchanged to WebStartActivity.
                if (Rom.isSmartisan()) {
                    String form = bean.getResult().getForm().replaceAll("[{]|[}]", "").substring(7);
                    RechargeWebViewActivity.launch(SysUtils.getActivityFromView(view), form, "投资");
                } else {
                    WebStartActivity.start(SysUtils.getActivityFromView(view), "", bean.getResult().getForm(), "投资");
                }
            }
        });
    }

    /**
     * Base-class load: fetches the user's property by userId, and the result is handled in
     * onLoadDatailNext.
     */
    @Override
    public BaseApi getApi() {
        UserPropertyApi api = new UserPropertyApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        api.setMap(map);
        api.setBeanClass(UserPropertyBean.class);
        return api;
    }

    /**
     * The request carries no award or increase id, so the red packet and coupon the server picks
     * replace any earlier choice once the response arrives.
     */
    public void loadInvestReturn(Activity activity) {
        TouZiReturnApi api = new TouZiReturnApi((BaseActivity) activity);
        Map<Object, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("projectId", licaiBean.get().getId());
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("money", money.get());
        api.setMap(map);
        api.setBeanClass(TouZiReturnBean.class);
        HttpManager.getInstance().bindRequest(api, new CallBackListener<TouZiReturnBean>() {
            @Override
            public void onNext(TouZiReturnBean bean) {
                // A bill id of 0 means nothing of that kind was applied, which clears the used
                // flag and later the matching id.
                if (bean.getResult().getAwardBillId() == 0) {
                    awardUsed.set(false);
                } else {
                    awardUsed.set(true);
                }
                if (bean.getResult().getIncreaseBillId() == 0) {
                    increaseUsed.set(false);
                } else {
                    increaseUsed.set(true);
                }

                // The texts come from the response's own helpers, overwriting texts set from RxBus
                // messages.
                touZiReturn.set(bean.getResult());
                hongBaoText.set(bean.getResult().hongBao());
                couponText.set(bean.getResult().coupon());
                if (bean.getResult().getAwardBillId() == 0) {
                    awardId.set("");
                } else {
                    awardId.set("" + bean.getResult().getAwardBillId());
                }
                if (bean.getResult().getIncreaseBillId() == 0) {
                    increaseId.set("");
                } else {
                    increaseId.set("" + bean.getResult().getIncreaseBillId());
                }
            }
        });
    }

    /**
     * Runs the base-class load first, then the separate project-detail request. The constructor
     * calls it, and so can later refreshes.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        loadProjectDetail();
    }

    /**
     * Sent without a progress indicator, using the project id stored in accountHint.
     */
    public void loadProjectDetail() {
        ProjectDetailApi api = new ProjectDetailApi((BaseActivity) activity);
        Map<Object, Object> map = new HashMap<>();
        map.put("projectId", accountHint.get());
        api.setMap(map);
        api.setBeanClass(ProjectDetailBean.class);
        api.setShowProgress(false);
        HttpManager.getInstance().bindRequest(api, new CallBackListener<ProjectDetailBean>() {
            @Override
            public void onNext(ProjectDetailBean bean) {
                projectDetail.set(bean.getResult());
                // With less than 100 remaining, the amount is prefilled with the truncated
                // remainder and the minimum hint is hidden. For example, account 5000 and
                // accountFrost 4920 give 80.
                if (projectDetail.get().getAccount() - projectDetail.get().getAccountFrost() < 100) {
                    money.set("" + (int) (projectDetail.get().getAccount() - projectDetail.get().getAccountFrost()));
                    showMoneyHint.set(false);
                }
            }
        });
    }

    /**
     * Shows the usable balance with a 元 suffix and stores it in shared preferences under
     * can_yu_er.
     */
    @Override
    public void onLoadDatailNext() {
        super.onLoadDatailNext();
        investHint.set(getDetail().get().getResult().getRealMoney() + "元");
        SharePreUtil.putString(CommonConfig.APPLICATION, "can_yu_er", "" + getDetail().get().getResult().getRealMoney());
    }
}
