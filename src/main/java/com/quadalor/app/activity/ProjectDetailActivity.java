/*
 * Shows one investment product from the intent as a summary in a SlideDetailsLayout, with three
 * tabs (detail, agreements, invest records) in a pager. It sends the invest button through login
 * and real-name checks. onCreate locks portrait, binds views, fills the summary and PID from the
 * bean, loads stored user values and builds the tabs from PID, in that order, because each step
 * needs the one before. isLogin and isRealName come from SharedPreferences in initView and are
 * read again on every resume, so changes made on another screen apply to the next tap. openDetails
 * and closeDetails forward to the slide layout.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.bleu.widget.slidedetails.SlideDetailsLayout;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.ISlideCallback;
import com.quadalor.app.R;
import com.quadalor.app.adapter.ProjectTabAdapter;
import app.quadalor.com.common.base.bean.LiCaiBean;
import com.quadalor.app.fragment.AboutXieYi;
import com.quadalor.app.fragment.InvestRecordFragment;
import com.quadalor.app.fragment.ProjectDetailFragment;
import com.quadalor.app.ui.activity.licai.TouZiActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.login.RegisterActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.view.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProjectDetailActivity extends AppCompatActivity implements ISlideCallback, View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    protected TabLayout mTab;
    protected ViewPager mMViewPager;
    protected SlideDetailsLayout mSlide;

    protected LinearLayout mActivityProjectDetail;
    protected TextView mProjectName;
    protected TextView mProjectApr;
    protected TextView mProjectInvestDay;
    protected TextView mProjectInvestDayType;
    protected TextView mTheInvestmentAmount;
    protected ProgressBar mProjectProgress;
    protected TextView mTotalMoney;
    protected TextView mResidueMoney;
    protected TextView mTheReceivableWay;
    protected TextView mInterestAccrualWay;
    protected TextView mExpirationTime;
    protected TextView mDueToRules;
    protected TextView mImmediateInvestment;

    private SharedPreferences sp, spUserId, spGiftId, spLogin, spIsRealName;
    private long userId;
    private String giftId;
    private boolean isLogin, isRealName;

    private LiCaiBean.ResultBean listBean;
    private LoginDialog mLoginDialog;
    protected Button mBtPopLogin;

    protected Button mBtPopRegister;
    /**
     * Set to the product's total amount. onClick only goes on to the status check when it is
     * non-zero.
     */
    private int mAccount;
    /**
     * Product id taken from the bean and passed to each tab fragment.
     */
    private String PID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        // Locked to portrait, so rotating the device does not recreate the activity and rerun
        // these steps.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        // This call must follow initView, which binds the views it fills, and come before
        // initBottomData, which reads the PID it sets.
        inintListBean();
        initData();
        initBottomData();
    }

    /**
     * Creates the three tab fragments for PID in a fixed order and binds the tabs to the pager.
     * The tab labels are whatever the adapter reports for each position.
     */
    private void initBottomData() {
        //项目详情底部内容
        ProjectTabAdapter adapter = new ProjectTabAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectDetailFragment.newInstance(PID));
        fragments.add(AboutXieYi.newInstance(PID));
        fragments.add(InvestRecordFragment.newInstance(PID));
        adapter.setFragments(fragments);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("项目详情");
        strings.add("相关协议");
        strings.add("投资记录");
        mMViewPager.setAdapter(adapter);
        mTab.setupWithViewPager(mMViewPager);
    }

    /**
     * Loads the user id, gift id and login flag from preference files, with defaults 0, an empty
     * string and false.
     */
    private void initData() {
        spUserId = getBaseContext().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        spGiftId = getBaseContext().getSharedPreferences("key_gift_id", Context.MODE_PRIVATE);
        giftId = spGiftId.getString("gift_id", "");
        spLogin = getBaseContext().getSharedPreferences("exit_login", Context.MODE_PRIVATE);
        isLogin = spLogin.getBoolean("is_finish_login", false);
    }

    private void inintListBean() {
        //接收从上级页面传递来的列表数据
        listBean = (LiCaiBean.ResultBean) getIntent().getSerializableExtra("productBean");
        // The remaining amount is account minus accountYes, e.g. 10000 and 4000 give 6000.
        int jian1 = listBean.getAccount() - listBean.getAccountYes();//剩余可投
        mAccount = listBean.getAccount();
        int zong1 = mAccount;//融资金额
        mTotalMoney.setText("融资金额" + zong1);

        int getaccount = listBean.getAccountYes();

        mResidueMoney.setText("剩余可投" + jian1);
        // Truncated percentage: 4000 of 10000 gives 40, and 3333 of 10000 gives 33.33 and then 33.
        // A total of 0 makes the double division NaN or Infinity, which the cast turns into 0 or
        // Integer.MAX_VALUE.
        double t = (double) getaccount / zong1 * 100;
        int pround = (int) (t);
        mProjectProgress.setProgress(pround);

        String name = listBean.getName();//项目名称
        PID = listBean.getId();
        int style = listBean.getStyle();//回款方式
        // Styles 1 to 4 pick a repayment label. Other values keep the layout's text.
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
        mProjectName.setText(listBean.getName());
        mProjectApr.setText(listBean.getApr() + "%");
        // Type 0 means months; any other value means days.
        if (listBean.getTimeLimitType() == 0) {
            mProjectInvestDay.setText("" + listBean.getTimeLimit());
            mProjectInvestDayType.setText("投资期限(月)");
        } else {
            mProjectInvestDay.setText("" + listBean.getTimeLimit());
            mProjectInvestDayType.setText("投资期限(天)");
        }

        mTheInvestmentAmount.setText(listBean.getLowAccount() + "元");

        String successTime = listBean.getSuccessTime();
        // successTime must be a numeric string of seconds. parseLong throws on null or non-numeric
        // input, and 0 shows an empty date.
        long time = Long.parseLong(successTime);
        String time1 = formatData("yyyy-MM-dd", time);
        mExpirationTime.setText(time1);

        mDueToRules.setText("到期收益返还至账户余额");
        mInterestAccrualWay.setText("(募集成功日)+开始计息");
    }

    /**
     * Multiplies the seconds by 1000 for Date, formats in the default time zone, and returns an
     * empty string for 0.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        result = sdf.format(new Date(timeStamp * 1000L));
        return result;
    }

    @Override
    public void openDetails(boolean first) {
        mSlide.smoothOpen(first);
    }

    @Override
    public void closeDetails(boolean first) {
        mSlide.smoothClose(first);
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mTab = (TabLayout) findViewById(R.id.tab);
        mMViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mSlide = (SlideDetailsLayout) findViewById(R.id.slide);

        mActivityProjectDetail = (LinearLayout) findViewById(R.id.activity_project_detail);
        mProjectName = (TextView) findViewById(R.id.projectName);
        mProjectApr = (TextView) findViewById(R.id.projectApr);
        mProjectInvestDay = (TextView) findViewById(R.id.projectInvestDay);
        mProjectInvestDayType = (TextView) findViewById(R.id.projectInvestDayType);
        mTheInvestmentAmount = (TextView) findViewById(R.id.theInvestmentAmount);
        mProjectProgress = (ProgressBar) findViewById(R.id.projectProgress);
        mTotalMoney = (TextView) findViewById(R.id.totalMoney);
        mResidueMoney = (TextView) findViewById(R.id.residueMoney);
        mTheReceivableWay = (TextView) findViewById(R.id.theReceivableWay);
        mInterestAccrualWay = (TextView) findViewById(R.id.interestAccrualWay);
        mExpirationTime = (TextView) findViewById(R.id.expirationTime);
        mDueToRules = (TextView) findViewById(R.id.dueToRules);
        mImmediateInvestment = (TextView) findViewById(R.id.immediateInvestment);
        mImmediateInvestment.setOnClickListener(this);

        sp = getSharedPreferences("exit_login", MODE_PRIVATE);
        isLogin = sp.getBoolean("is_finish_login", false);
        spIsRealName = getBaseContext().getSharedPreferences("key_real_name_identify", Context.MODE_PRIVATE);
        isRealName = spIsRealName.getBoolean("real_name_identify", false);
    }

    /**
     * The invest path tests login, then real-name status, then a non-zero total, then status 1. A
     * logged-out user gets the login dialog, an unverified user goes straight to RealNameActivity,
     * and a zero total does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.immediateInvestment) {
            if (isLogin) {
                if (isRealName) {
                        if (mAccount != 0){
                        Intent intent = new Intent(ProjectDetailActivity.this, TouZiActivity.class);
                        // Status 1 opens TouZiActivity with the bean; any other status shows a
                        // toast.
                        if (listBean.getStatus()== 1){
                            intent.putExtra("productBean", listBean);
                            startActivity(intent);
                        }else {
                            Toast.makeText(ProjectDetailActivity.this, "此标无法进行投资", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Started without a result. The real-name flag is only refreshed from its
                    // preference in onResume.
                    startActivity(new Intent(ProjectDetailActivity.this, RealNameActivity.class));
                }
            } else {
                initPopwindow();
            }
        } else if (view.getId() == R.id.activity_notice_back) {
            finish();
        }
    }


    /**
     * Builds a new dialog on each tap. The later setOnClickListener calls replace this activity as
     * listener. Login then opens LoginActivity with haveBack true and dismisses the dialog, while
     * register opens RegisterActivity and leaves the dialog showing.
     */
    private void initPopwindow() {
        mLoginDialog = new LoginDialog(ProjectDetailActivity.this);
        View dialogView = LayoutInflater.from(ProjectDetailActivity.this).inflate(R.layout.activity_alert_dialog, null);
        mLoginDialog.setContentView(dialogView);
        mBtPopLogin = (Button) dialogView.findViewById(R.id.bt_pop_login);
        mBtPopLogin.setOnClickListener(this);
        mBtPopRegister = (Button) dialogView.findViewById(R.id.bt_pop_register);
        mBtPopRegister.setOnClickListener(this);
        mLoginDialog.show();
        mBtPopLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectDetailActivity.this, LoginActivity.class);
                intent.putExtra("haveBack", true);
                startActivity(intent);
                mLoginDialog.dismiss();
            }
        });
        mBtPopRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProjectDetailActivity.this, RegisterActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Both flags are reread here so that values saved while another screen was on top apply to
        // the next tap. sp and spIsRealName are set in initView before the first resume.
        isLogin = sp.getBoolean("is_finish_login", false);
        isRealName = spIsRealName.getBoolean("real_name_identify", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
