/*
 * Shows one investment product, passed in the launching intent as a serialized bean under
 * "productBean" with an "orderId" string, as a two-page drag layout. The top fragment is built
 * from the bean, and the bottom fragment from the bean's id and the order id. onCreate binds the
 * views and reads the login and user state from shared preferences. It also greys out the invest
 * button when the product is sold out. A tap on the invest button checks login, then real-name
 * verification, then the remaining amount before opening the investment screen, and each failed
 * check leads to a login dialog, a verification prompt or a toast. Analytics sessions follow
 * onResume and onPause.
 */
package com.quadalor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.adapter.ProjectTabAdapter;
import app.quadalor.com.common.base.bean.LiCaiBean;
import com.quadalor.app.fragment.AgreemenTransfer;
import com.quadalor.app.fragment.InvestRecordFragment;
import com.quadalor.app.fragment.ProjectBottomTwoFragment;
import com.quadalor.app.fragment.ProjectDetailFragment;
import com.quadalor.app.fragment.ProjectTopFragment;
import com.quadalor.app.ui.activity.licai.TouZiActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.login.RegisterActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.view.DragLayout;
import com.quadalor.app.view.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProjectTwoActivity extends AppCompatActivity implements View.OnClickListener {
    private ProjectBottomTwoFragment mBottomFragment;
    private ProjectTopFragment mTopFragment;
    private LiCaiBean.ResultBean listBean;
    /**
     * Read from the "exit_login" preferences in initView and initData, and read again on every
     * invest tap so that a login finished in another screen counts on the next tap.
     */
    private boolean isLogin;
    /**
     * Loaded from preferences in initView and otherwise set only by onActivityResult, so a
     * verification result is kept in memory and not written back to preferences.
     */
    private boolean isRealName;
    /**
     * The "orderId" extra, forwarded to the bottom fragment and to the agreement tab.
     */
    private String mId;
    private SharedPreferences spGiftId;
    private String giftId;
    private SharedPreferences spUserId;
    private long userId;
    private SharedPreferences sp;
    private SharedPreferences spLogin;
    private SharedPreferences spIsRealName;
    /**
     * 项目详情
     */
    protected RelativeLayout mActivityProject;
    /**
     * 标名称
     */
    protected TextView mProjectName;
    /**
     * 投资历史年华精度
     */
    protected TextView mProjectApr;
    /**
     * 投资期限
     */
    protected TextView mProjectInvestDay;
    /**
     * 投资历史期限类型
     */
    protected TextView mProjectInvestDayType;
    /**
     * 投资历史最小投资金额
     */
    protected TextView mTheInvestmentAmount;
    /**
     * 进度
     */
    protected ProgressBar mProjectProgress;
    /**
     * 融资金额
     */
    protected TextView mTotalMoney;
    /**
     * 剩余可投
     */
    protected TextView mResidueMoney;
    /**
     * 收制方式
     */
    protected TextView mTheReceivableWay;
    /**
     * 起息方式
     */
    protected TextView mInterestAccrualWay;
    /**
     * 到期日期
     */
    protected TextView mExpirationTime;
    /**
     * 到期日期还款方式
     */
    protected TextView mDueToRules;
    /**
     * 详情界收益权转放协议投资记录
     */
    protected TextView mTextView3;
    /**
     * tab选项
     */
    protected TabLayout mTab;
    /**
     * 详情界收益权转放协议投资记录,下方翻页控件
     */
    protected ViewPager mMViewPager;
    /**
     * onCreate stores the amount still open for investment (total minus raised), and the invest
     * path treats 0 as not investable; inintListBean instead stores the total.
     */
    private int mAccount;
    protected TextView mImmediateInvestment;
    protected RelativeLayout mView;

    private LoginDialog mLoginDialog;
    private Button mBtPopLogin;
    private Button mBtPopRegister;
    protected FrameLayout mSecond;
    /**
     * Product id set by inintListBean; initBottomData passes it to all three tabs, so
     * inintListBean has to run first.
     */
    private String PID;
    protected LinearLayout mActivityNoticeBack;

    protected FrameLayout mFirst;
    protected DragLayout mDrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there searches this
        // layout.
        super.setContentView(R.layout.activity_project);
        initView();

        // The launching intent must carry "productBean", since every following use of the bean
        // dereferences it.
        listBean = (LiCaiBean.ResultBean) getIntent().getSerializableExtra("productBean");
        mId = getIntent().getStringExtra("orderId");
        mProjectName.setText(listBean.getName());//标的名称
        // Status 3, or a raised amount that has reached the total (for example 10000 of 10000),
        // marks the product sold out and stops clicks on the button.
        if (listBean.getStatus() == 3 || (listBean.getAccount() <= listBean.getAccountYes())) {
            mImmediateInvestment.setText("已告罄");
            mImmediateInvestment.setClickable(false);
            mImmediateInvestment.setBackgroundColor(Color.parseColor("#e6e6e6"));
        }

        // For example, a total of 10000 with 2500 raised leaves 7500; a fully raised product gives
        // 0, which later produces the "cannot invest" toast.
        mAccount = (listBean.getAccount()) - (listBean.getAccountYes());
        initData();
        mBottomFragment=ProjectBottomTwoFragment.newInstance(listBean.getId(), mId);
        mTopFragment=ProjectTopFragment.newInstance(listBean);
        // Fragments are added only on first creation, because after recreation the fragment
        // manager restores its own fragments and adding again would stack duplicates in the
        // containers.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.first,mTopFragment)
                .add(R.id.second,mBottomFragment)
                .commit();
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                ProjectBottomTwoFragment.newInstance(listBean.getId(), mId);
            }
        };
        mDrag.setNextPageListener(nextIntf);

    }

    /**
     * Reads the user id (0 when absent), the gift id (empty when absent) and the login flag from
     * their preference files.
     */
    private void initData() {
        //获取用户id和红包领取id
        spUserId = this.getBaseContext().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        spGiftId = this.getBaseContext().getSharedPreferences("key_gift_id", Context.MODE_PRIVATE);
        giftId = spGiftId.getString("gift_id", "");


        //判断是否登录
        spLogin = this.getBaseContext().getSharedPreferences("exit_login", Context.MODE_PRIVATE);

        isLogin = spLogin.getBoolean("is_finish_login", false);
    }

    /**
     * Builds the three lower tabs from PID; the titles array follows the same order as the
     * fragment list. setupWithViewPager runs after setAdapter so the tabs can take their titles
     * from the adapter.
     */
    private void initBottomData() {
        ProjectTabAdapter adapter = new ProjectTabAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectDetailFragment.newInstance(PID));
        fragments.add(AgreemenTransfer.newInstance(PID, mId));
        fragments.add(InvestRecordFragment.newInstance(PID));
        adapter.setFragments(fragments);
        adapter.setTitles(new String[]{"项目详情", "收益权转让协议", "投资记录"});
        mMViewPager.setAdapter(adapter);
        mTab.setupWithViewPager(mMViewPager);
    }

    private void inintListBean() {
        listBean = (LiCaiBean.ResultBean) getIntent().getSerializableExtra("productBean");
        mProjectName.setText(listBean.getName());//标的名称
        int jian1 = (listBean.getAccount()) - (listBean.getAccountYes());
        mAccount = listBean.getAccount();
        int zong1 = mAccount;
        mTotalMoney.setText("融资金额" + zong1);//融资金额
        int getaccount = listBean.getAccountYes();
        mResidueMoney.setText("剩余可投" + jian1);//剩余可投
        // The cast to double avoids integer division: 2500 raised of 10000 gives 0.25 × 100 = 25,
        // while plain int division would give 0.
        double t = (getaccount / (double) zong1) * 100;
        mProjectProgress.setProgress((int) t);//进度
        String name = listBean.getName();//标的名称
        PID = listBean.getId();//标ID
        int style = listBean.getStyle();//还款方式

        // Repayment style codes 1 to 4 each select a label, and any other value leaves the view's
        // text unchanged.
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
        //投资期限类型。0：月；其他：天
        if ((listBean.getTimeLimitType() == 0)) {
            mProjectInvestDay.setText(listBean.getTimeLimit() + "");//投资期限
            mProjectInvestDayType.setText("投资期限(月)");
        } else {
            mProjectInvestDay.setText(listBean.getTimeLimit() + "");
            mProjectInvestDayType.setText("投资期限(天)");
        }
        //最小投资
        mTheInvestmentAmount.setText(listBean.getLowAccount() + "元");//最小投标金额
        // The creation time must be a numeric string of seconds, or parseLong throws
        // NumberFormatException; a value of 0 yields empty text through formatData.
        String successTime = listBean.getCreateTime();
        long time = Long.parseLong(successTime);
        String s = formatData("yyyy-MM-dd", time);
        mExpirationTime.setText(s);//到期日期

        mDueToRules.setText("到期收益返还至账户余额");//到期日期还款方式
        mInterestAccrualWay.setText("募集成功日计息");

    }

    /**
     * The timestamp is in seconds and is multiplied by 1000 for Date's milliseconds, and 0 returns
     * an empty string. For example, 86400 becomes 86,400,000 ms, one day after the epoch,
     * formatted with the device's default time zone and locale.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp * 1000));
        return result;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.activity_notice_back) {
            finish();
        } else if (v.getId() == R.id.immediateInvestment) {
            // Re-read through the preferences opened in initView so the current login state
            // decides the branch and not the value cached at creation.
            isLogin = sp.getBoolean("is_finish_login", false);
            if (isLogin) {
                if (isRealName) {
                    if (mAccount != 0) {
                        //立即投资
                        Intent intent = new Intent(this, TouZiActivity.class);
                        // Only status 1 opens the investment screen; any other status ends the tap
                        // without feedback.
                        if (listBean.getStatus() == 1) {
                            intent.putExtra("productBean", listBean);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(this, "此标无法进行投资", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new SweetAlertDialog(this)
                            .setTitleText("去实名认证？")
                            .setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setConfirmText("确定")
                            .setCustomImage(R.drawable.welcome)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    Intent intent = new Intent(ProjectTwoActivity.this, RealNameActivity.class);
                                    // Request code 100 is the one onActivityResult checks to pick
                                    // up the verification outcome.
                                    startActivityForResult(intent, 100);
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            } else {
                initPopwindow();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // The verification screen reports its outcome in the "real" extra, and its absence
                // counts as not verified.
                isRealName = data.getBooleanExtra("real", false);

            }
        }
    }

    private void initView() {
        //title
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        //标题
        mProjectName = (TextView) findViewById(R.id.projectName);
        //投资历史年化精度
        mProjectApr = (TextView) findViewById(R.id.projectApr);
        //投资期限
        mProjectInvestDay = (TextView) findViewById(R.id.projectInvestDay);
        //投资期限的时间固定类型（天/月）
        mProjectInvestDayType = (TextView) findViewById(R.id.projectInvestDayType);
        //最低投资金额
        mTheInvestmentAmount = (TextView) findViewById(R.id.theInvestmentAmount);
        //投资进度
        mProjectProgress = (ProgressBar) findViewById(R.id.projectProgress);
        //融资金额
        mTotalMoney = (TextView) findViewById(R.id.totalMoney);
        //剩余可投
        mResidueMoney = (TextView) findViewById(R.id.residueMoney);
        //收益方式 等额本息or到期还本
        mTheReceivableWay = (TextView) findViewById(R.id.theReceivableWay);
        //起息方式 成功日计息or成功次日起息
        mInterestAccrualWay = (TextView) findViewById(R.id.interestAccrualWay);
        //到期日期
        mExpirationTime = (TextView) findViewById(R.id.expirationTime);
        //到期日期还款方式
        mDueToRules = (TextView) findViewById(R.id.dueToRules);
        //详情界收益权转放协议投资记录
        mTextView3 = (TextView) findViewById(R.id.textView3);
        //tab
        mTab = (TabLayout) findViewById(R.id.tab);
        //viewpager
        mMViewPager = (ViewPager) findViewById(R.id.mViewPager);
        //立即投资
        mImmediateInvestment = (TextView) findViewById(R.id.immediateInvestment);
        mImmediateInvestment.setOnClickListener(this);

        mActivityProject = (RelativeLayout) findViewById(R.id.activity_project);

        mView = (RelativeLayout) findViewById(R.id.view);
        mSecond = (FrameLayout) findViewById(R.id.second);
        //判断是否登录
        sp = getSharedPreferences("exit_login", Context.MODE_PRIVATE);
        isLogin = sp.getBoolean("is_finish_login", false);
        //判断是否实名认证
        spIsRealName = this.getBaseContext().getSharedPreferences("key_real_name_identify", Context.MODE_PRIVATE);

        isRealName = spIsRealName.getBoolean("real_name_identify", false);
        mFirst = (FrameLayout) findViewById(R.id.first);
        mDrag = (DragLayout) findViewById(R.id.drag);
    }

    /**
     * Builds a new login dialog on each call from the alert layout and shows it before the final
     * listeners are attached to its two buttons.
     */
    private void initPopwindow() {
        mLoginDialog = new LoginDialog(ProjectTwoActivity.this);
        View view = LayoutInflater.from(ProjectTwoActivity.this).inflate(R.layout.activity_alert_dialog, null);
        mLoginDialog.setContentView(view);

        mBtPopLogin = (Button) view.findViewById(R.id.bt_pop_login);
        mBtPopLogin.setOnClickListener(this);

        mBtPopRegister = (Button) view.findViewById(R.id.bt_pop_register);
        mBtPopRegister.setOnClickListener(this);

        mLoginDialog.show();

        mBtPopLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectTwoActivity.this, LoginActivity.class);
                intent.putExtra("haveBack", true);
                startActivity(intent);
                // Only the login path dismisses the dialog; the register path leaves it open
                // behind the registration screen.
                mLoginDialog.dismiss();
            }
        });

        mBtPopRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ProjectTwoActivity.this, RegisterActivity.class));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent onResume and onPause are paired per activity so the analytics library can
        // time each visit to this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
