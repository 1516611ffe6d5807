/*
 * Fills the top summary panel of a project from a LiCaiBean.ResultBean passed in the arguments.
 * newInstance puts the bean into the Bundle, and initView binds the views and reads the bean back.
 * inintListBean then turns the bean's amounts, repayment style, rate, term, minimum amount and
 * timestamp into display text. formatData converts a seconds-based timestamp to a date string.
 */
package com.quadalor.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadalor.app.R;
import app.quadalor.com.common.base.bean.LiCaiBean;
import com.quadalor.app.view.CustScrollView;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProjectTopFragment extends Fragment {

    protected View rootView;
    protected TextView mProjectApr;
    protected TextView mProjectInvestDay;
    protected TextView mProjectInvestDayType;
    protected TextView mTheInvestmentAmount;
    protected NumberProgressBar mProjectProgress;
    protected TextView mTotalMoney;
    protected TextView mResidueMoney;
    protected TextView mTheReceivableWay;
    protected TextView mInterestAccrualWay;
    protected TextView mExpirationTime;
    protected TextView mDueToRules;
    protected TextView mTextView3;
    protected TextView mProjectActApr;
    protected CustScrollView mMScroll;
    /**
     * Set from the arguments in initView; every later read in inintListBean depends on it being
     * non-null.
     */
    private LiCaiBean.ResultBean listBean;
    private String PID;
    private int mAccount;

    public static ProjectTopFragment newInstance(LiCaiBean.ResultBean listBean) {
        //传参Bundle
        Bundle args = new Bundle();
        // Stored under "productBean", the key initView reads back.
        args.putSerializable("productBean", listBean);
        ProjectTopFragment fragment = new ProjectTopFragment();
        //把bundle传给fragment
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.project_top_layout, null);
        initView(rootView);
        return rootView;
    }

    /**
     * 初始化页面相关
     *
     * @param rootView
     */
    private void initView(View rootView) {
        //利率
        mProjectApr = (TextView) rootView.findViewById(R.id.projectApr);
        //期限
        mProjectInvestDay = (TextView) rootView.findViewById(R.id.projectInvestDay);
        mProjectInvestDayType = (TextView) rootView.findViewById(R.id.projectInvestDayType);
        //投资额
        mTheInvestmentAmount = (TextView) rootView.findViewById(R.id.theInvestmentAmount);
        //进度
        mProjectProgress = (NumberProgressBar) rootView.findViewById(R.id.projectProgress);
        //融资金额
        mTotalMoney = (TextView) rootView.findViewById(R.id.totalMoney);
        //剩余可投
        mResidueMoney = (TextView) rootView.findViewById(R.id.residueMoney);
        //收益方式
        mTheReceivableWay = (TextView) rootView.findViewById(R.id.theReceivableWay);
        //计息方式
        mInterestAccrualWay = (TextView) rootView.findViewById(R.id.interestAccrualWay);
        //到期时间
        mExpirationTime = (TextView) rootView.findViewById(R.id.expirationTime);
        //到期规则
        mDueToRules = (TextView) rootView.findViewById(R.id.dueToRules);
        //活动收益
        mTextView3 = (TextView) rootView.findViewById(R.id.textView3);
        //活动收益率
        mProjectActApr = (TextView) rootView.findViewById(R.id.projectActApr);
        //自定义scrollView
        mMScroll = (CustScrollView) rootView.findViewById(R.id.mScroll);
        listBean = (LiCaiBean.ResultBean) getArguments().getSerializable("productBean");
        inintListBean();
    }

    private void inintListBean() {
        // The remaining amount is account minus accountFrost: for account 10000 and accountFrost
        // 2500, the panel shows 7500 remaining.
        int jian1 = listBean.getAccount() - listBean.getAccountFrost();
        mAccount = listBean.getAccount();
        int zong1 = mAccount;
        mTotalMoney.setText("融资金额" + zong1);
        int getaccount = listBean.getAccountFrost();
        mResidueMoney.setText("剩余可投" + jian1);
        // Progress is the accountFrost share of account as a percentage, truncated by the int
        // cast. For example, 2500 of 10000 gives 25.0 and a bar value of 25, and 333 of 1000 gives
        // 33.3 and a bar value of 33.
        double t = ((double) getaccount / (double) zong1) * 100;
        mProjectProgress.setProgress((int) t);
        listBean.getName();
        PID = listBean.getId();
        int style = listBean.getStyle();
        // Styles 1 to 4 each set a repayment-method label; any other value leaves the text from
        // the layout.
        if (style == 1) {
            mTheReceivableWay.setText("等额本息");
        }
        if (style == 2) {
            mTheReceivableWay.setText("到期还本按月付息");
        }
        if (style == 3) {
            mTheReceivableWay.setText("到期还本息");
        }
        if (style == 4) {
            mTheReceivableWay.setText("按季度付息到期还本");
        }
        mProjectApr.setText(listBean.getApr() + "%");
        // Type 0 shows the term in months and any other value shows it in days; the caption is the
        // same in both branches.
        if (listBean.getTimeLimitType() == 0) {
            mProjectInvestDay.setText(listBean.getTimeLimit() + "个月");
            mProjectInvestDayType.setText("投资期限");
        } else {
            mProjectInvestDay.setText(listBean.getTimeLimit() + "天");
            mProjectInvestDayType.setText("投资期限");
        }
        // A zero activity rate hides the extra-rate label with GONE so it takes no space;
        // otherwise the rate is shown with a leading plus sign.
        if (listBean.getActApr() == 0.0) {
            mProjectActApr.setVisibility(View.GONE);
        } else {
            mProjectActApr.setText("+" + listBean.getActApr() + "%");
        }
        //投资金额
        mTheInvestmentAmount.setText(listBean.getLowAccount() + "元");
        //项目到期时间
        String successTime = listBean.getCreateTime();
        // createTime must be a string of digits counting seconds, since parseLong throws on
        // anything else. A null or empty value shows the fundraising text instead.
        if (successTime != null && !"".equals(successTime)) {
            long answer = Long.parseLong(successTime);
            String strTime = formatData("yyyy-MM-dd", answer);
            mExpirationTime.setText(strTime);
        } else {
            mExpirationTime.setText("募集中");
        }
        // The due-rule and interest-accrual texts are fixed and do not depend on the bean.
        mDueToRules.setText("到期收益返还至账户余额");
        mInterestAccrualWay.setText("募集成功日计息");
    }

    /**
     * Returns "" for a zero timestamp. Otherwise it multiplies the seconds by 1000, because Date
     * takes milliseconds, and formats in the device's default time zone. For example, 86400 with
     * "yyyy-MM-dd" gives 1970-01-02 in UTC.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            return "";
        }
        // timeStamp is in seconds
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp * 1000L));
        return result;
    }
}
