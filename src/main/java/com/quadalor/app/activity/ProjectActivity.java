/*
 * Shows one investment product passed in by the previous screen and sends the invest button
 * through login and real-name checks. onCreate binds views with initView and reads the product
 * from the intent. When the product has status 3 or is fully subscribed, it greys out the button.
 * It then loads stored user values with initData and adds a top and a bottom fragment to two
 * frames in one transaction. isLogin and isRealName are shared between the lifecycle methods and
 * onClick. Both start from SharedPreferences; isLogin is reread on each resume, and isRealName
 * changes when RealNameActivity returns with request code 100.
 */
package com.quadalor.app.activity;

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
import com.quadalor.app.fragment.AboutXieYi;
import com.quadalor.app.fragment.InvestRecordFragment;
import com.quadalor.app.fragment.ProjectBottomFragment;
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

/**
 * Product page that stacks a top and a bottom fragment in a DragLayout. It expects an
 * LiCaiBean.ResultBean under the "productBean" extra, and every field read in onCreate depends on it.
 */
public class ProjectActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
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
    protected TextView mTextView3;
    protected TabLayout mTab;
    protected ViewPager mMViewPager;
    protected TextView mImmediateInvestment;
    /**
     * onClick compares this amount with zero before it opens TouZiActivity. onCreate sets it to
     * the unsubscribed remainder (account minus accountYes), while inintListBean sets it to the
     * total account.
     */
    private int mAccount;
    protected RelativeLayout mActivityProject;

    private SharedPreferences sp, spUserId, spGiftId, spLogin, spIsRealName;
    private long userId;
    private String giftId;
    private boolean isLogin, isRealName;

    private LiCaiBean.ResultBean listBean;
    private LoginDialog mLoginDialog;
    private Button mBtPopLogin;

    private Button mBtPopRegister;
    /**
     * inintListBean copies the product id from listBean into this field, and initBottomData passes
     * it to each tab fragment, so inintListBean has to run first.
     */
    private String PID;


    protected RelativeLayout mView;
    protected FrameLayout mSecond;
    private ProjectBottomFragment mBottomFragment;
    private ProjectTopFragment mTopFragment;
    protected DragLayout mDrag;
    protected FrameLayout mFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);

        initView();
        // The extra must be present and hold a LiCaiBean.ResultBean. A missing extra gives null
        // here, and the getName call below then throws.
        listBean = (LiCaiBean.ResultBean) getIntent().getSerializableExtra("productBean");
        mProjectName.setText(listBean.getName());

        // The product counts as sold out when its status is 3 or the subscribed amount has reached
        // the total, e.g. account 10000 and accountYes 10000. setClickable(false) only holds
        // because initView already called setOnClickListener, which makes the view clickable;
        // doing the two in the other order would turn clicks back on.
        if (listBean.getStatus() == 3||listBean.getAccount() <= listBean.getAccountYes()) {
            mImmediateInvestment.setText("已告罄");
            mImmediateInvestment.setClickable(false);
            mImmediateInvestment.setBackgroundColor(Color.parseColor("#e6e6e6"));
        }
        // This is the remaining amount: account 50000 and accountYes 20000 give 30000. A sold-out
        // product with equal values gives 0, and onClick then shows a toast instead of opening the
        // invest page.
        mAccount = listBean.getAccount() - listBean.getAccountYes();
        initData();

        // The bottom fragment receives only the product id, while the top fragment receives the
        // whole bean.
        mBottomFragment = ProjectBottomFragment.newInstance(listBean.getId());
        mTopFragment = ProjectTopFragment.newInstance(listBean);

        // Both fragments go in one committed transaction, the top one into R.id.first and the
        // bottom one into R.id.second.
        getSupportFragmentManager().beginTransaction().add(R.id.first, mTopFragment).add(R.id.second, mBottomFragment).commit();

        // This listener is registered so the DragLayout can notify this page when the drag reaches
        // the next page.
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                ProjectBottomFragment.newInstance(listBean.getId());
            }
        };
        mDrag.setNextPageListener(nextIntf);
    }


    /**
     * Reads the stored user id, gift id and login flag from three preference files. Missing keys
     * fall back to 0, an empty gift id and false. isLogin comes from the same file and key that
     * initView reads, so it only changes here if that preference changed in between.
     */
    private void initData() {
        spUserId = getBaseContext().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        spGiftId = getBaseContext().getSharedPreferences("key_gift_id", Context.MODE_PRIVATE);
        giftId = spGiftId.getString("gift_id", "");
        spLogin = getBaseContext().getSharedPreferences("exit_login", Context.MODE_PRIVATE);
        isLogin = spLogin.getBoolean("is_finish_login", false);
    }

    /**
     * Builds the three tabs (detail, agreements, invest records) from PID, so PID must already be
     * set. The titles array is matched to the fragments by position, and setupWithViewPager then
     * takes each tab label from the adapter.
     */
    private void initBottomData() {
        //项目详情底部内容
        ProjectTabAdapter adapter = new ProjectTabAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectDetailFragment.newInstance(PID));
        fragments.add(AboutXieYi.newInstance(PID));
        fragments.add(InvestRecordFragment.newInstance(PID));
        adapter.setFragments(fragments);
        adapter.setTitles(new String[]{"项目详情", "相关协议", "投资记录"});
        mMViewPager.setAdapter(adapter);
        mTab.setupWithViewPager(mMViewPager);
    }

    /**
     * Fills the summary views from the intent's product bean and sets PID for the tab fragments.
     */
    private void inintListBean() {
        //接收从上级页面传递来的列表数据
        listBean = (LiCaiBean.ResultBean) getIntent().getSerializableExtra("productBean");
        mProjectName.setText(listBean.getName());
        // Here the remaining amount is account minus accountFrost, e.g. 10000 and 2500 give 7500.
        int jian1 = listBean.getAccount() - listBean.getAccountFrost();//剩余可投
        // Unlike onCreate, this stores the total in mAccount, so the zero test in onClick then
        // only catches a product whose total is zero.
        mAccount = listBean.getAccount();
        int zong1 = mAccount;//融资金额
        mTotalMoney.setText("融资金额" + zong1);

        int getaccount = listBean.getAccountYes();

        mResidueMoney.setText("剩余可投" + jian1);
        // This is the percent subscribed, truncated by the int cast: accountYes 2999 of 10000
        // gives 29.99 and then 29. With a total of 0, the double division gives NaN (0 subscribed)
        // or Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        double t = (double) getaccount / zong1 * 100;
        int pround = (int) (t);
        mProjectProgress.setProgress(pround);

        String name = listBean.getName();//项目名称
        PID = listBean.getId();
        int style = listBean.getStyle();//回款方式
        // Repayment style codes 1 to 4 each map to a label. Any other value leaves the text the
        // layout already had.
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
        // timeLimitType 0 labels the term in months and any other value labels it in days. The
        // number itself is shown unchanged.
        if (listBean.getTimeLimitType() == 0) {
            mProjectInvestDay.setText("" + listBean.getTimeLimit());
            mProjectInvestDayType.setText("投资期限(月)");
        } else {
            mProjectInvestDay.setText("" + listBean.getTimeLimit());
            mProjectInvestDayType.setText("投资期限(天)");
        }

        mTheInvestmentAmount.setText(listBean.getLowAccount() + "元");

        String successTime = listBean.getCreateTime();
        // createTime must be a decimal string of seconds. A null or non-numeric value makes
        // parseLong throw NumberFormatException, and 0 shows an empty date through formatData.
        long time = Long.parseLong(successTime);
        String time1 = formatData("yyyy-MM-dd", time);
        mExpirationTime.setText(time1);

        mDueToRules.setText("到期收益返还至账户余额");
        mInterestAccrualWay.setText("募集成功日计息");
    }

    /**
     * Formats a Unix time given in seconds with the given pattern, in the device's default time
     * zone and locale. The seconds are multiplied by 1000 because Date takes milliseconds, so
     * 1500000000 becomes 1500000000000. A timestamp of 0 returns an empty string instead of a
     * formatted epoch.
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
    public void onClick(View view) {
        // Back closes the page. The invest button checks in order that the user is logged in, is
        // real-name verified, and has a non-zero mAccount.
        if (view.getId() == R.id.activity_notice_back) {
            finish();
        } else if (view.getId() == R.id.immediateInvestment) {
            if (isLogin) {
                if (isRealName) {
                    if (mAccount != 0) {
                        Intent intent = new Intent(ProjectActivity.this, TouZiActivity.class);
                        // Only status 1 opens TouZiActivity, passing the same bean under the same
                        // extra key. Any other status with a non-zero mAccount does nothing.
                        if (listBean.getStatus() == 1) {
                            intent.putExtra("productBean", listBean);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(ProjectActivity.this, "此标无法进行投资", Toast.LENGTH_SHORT).show();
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
                                    Intent intent = new Intent(ProjectActivity.this, RealNameActivity.class);
                                    // onActivityResult looks for request code 100 to update
                                    // isRealName.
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
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The verification result comes back as the boolean extra "real", defaulting to
                // false. This code keeps it only in the field; a new instance reads the stored
                // preference again in initView.
                isRealName = data.getBooleanExtra("real", false);
            }
        }
    }

    /**
     * Looks up every view by id and makes this activity the click listener for the back and invest
     * views.
     */
    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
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
        mTextView3 = (TextView) findViewById(R.id.textView3);
        mTab = (TabLayout) findViewById(R.id.tab);
        mMViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mImmediateInvestment = (TextView) findViewById(R.id.immediateInvestment);
        mImmediateInvestment.setOnClickListener(this);
        mActivityProject = (RelativeLayout) findViewById(R.id.activity_project);
        mView = (RelativeLayout) findViewById(R.id.view);
        mSecond = (FrameLayout) findViewById(R.id.second);


        // isLogin and isRealName are first read when the view is created. isLogin is read again
        // in onResume, so logging in from the dialog is picked up when this page returns.
        sp = getSharedPreferences("exit_login", MODE_PRIVATE);
        isLogin = sp.getBoolean("is_finish_login", false);
        spIsRealName = getBaseContext().getSharedPreferences("key_real_name_identify", Context.MODE_PRIVATE);
        // Because of the false default, a user without the stored flag gets the real-name dialog
        // on tapping invest.
        isRealName = spIsRealName.getBoolean("real_name_identify", false);

        mFirst = (FrameLayout) findViewById(R.id.first);
        mDrag = (DragLayout) findViewById(R.id.drag);
    }

    /**
     * Builds and shows a new login dialog with the activity_alert_dialog layout on each call. The
     * buttons first get this activity as listener, but the listeners set below replace it, so
     * their clicks never reach onClick. Login starts LoginActivity with haveBack true and
     * dismisses the dialog; register starts RegisterActivity and leaves the dialog showing.
     */
    private void initPopwindow() {
        mLoginDialog = new LoginDialog(ProjectActivity.this);
        View dialogView = LayoutInflater.from(ProjectActivity.this).inflate(R.layout.activity_alert_dialog, null);
        mLoginDialog.setContentView(dialogView);
        mBtPopLogin = (Button) dialogView.findViewById(R.id.bt_pop_login);
        mBtPopLogin.setOnClickListener(this);
        mBtPopRegister = (Button) dialogView.findViewById(R.id.bt_pop_register);
        mBtPopRegister.setOnClickListener(this);
        mLoginDialog.show();
        mBtPopLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectActivity.this, LoginActivity.class);
                intent.putExtra("haveBack", true);
                startActivity(intent);
                mLoginDialog.dismiss();
            }
        });
        mBtPopRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProjectActivity.this, RegisterActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView sets sp during onCreate, which always runs before the first onResume.
        isLogin = sp.getBoolean("is_finish_login", false);
        // Umeng session tracking; each onResume call is paired with MobclickAgent.onPause in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
