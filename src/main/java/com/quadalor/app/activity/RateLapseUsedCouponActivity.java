/*
 * Shows two coupon lists in tabs and returns a coupon picked from either one to the caller as the
 * activity result. When the network check fails it only shows a toast and builds no tabs.
 * Otherwise it keeps the launching intent and its extras, creates list fragments of types 1 and 3
 * with the "buyNumber" and "projectId" extras, and links the tabs to the pager. The fragment
 * callbacks then write the coupon's "Id" and "money" into those extras and set RESULT_OK, which
 * the caller receives when this screen finishes.
 */
package com.quadalor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.adapter.CouponLapseUsedViewpagerAdapter;
import com.quadalor.app.bean.CouBean;
import com.quadalor.app.fragment.ToUseCouponFragment;
import com.quadalor.app.fragment.ToUseRateCouponFragmet;
import com.quadalor.app.fragment.UsedRateCouponFragment;
import com.quadalor.app.utils.CheckNetUtils;

import java.util.ArrayList;

public class RateLapseUsedCouponActivity extends AppCompatActivity implements View.OnClickListener, ToUseCouponFragment.CallBackValue,ToUseRateCouponFragmet.ToUseRateCallBackValue{

    private String mBuyNumber;
    private String mProductId;
    /**
     * 加息券
     */
    private TextView mCoupon_tv;
    /**
     * Set only on the online path; the launching intent needs extras, because getExtras returns
     * null otherwise and both callbacks write into the returned bundle.
     */
    private Intent mIntent;
    private Bundle mExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_coupon2);
        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_notice_back) {
            finish();
        }
    }


    private void initView() {
        mCoupon_tv = (TextView) findViewById(R.id.coupon_tv);
        mCoupon_tv.setText("我的加息券");
        //返回
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        //tabLayout
        mCouponGuide = (TabLayout) findViewById(R.id.coupon_guide);
        //ViewPager
        mConponViewpager = (ViewPager) findViewById(R.id.conpon_viewpager);

        // Offline, the pager gets no adapter and the intent fields stay null.
        boolean anEnd = CheckNetUtils.isNetVisibal(this);
        if (anEnd == false){
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        }else {
            mBuyNumber = getIntent().getStringExtra("buyNumber");
            mProductId = getIntent().getStringExtra("projectId");
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            initEvent();
            mActivityCoupon = (LinearLayout) findViewById(R.id.activity_coupon);
        }

    }

    private void initEvent() {
        CouponLapseUsedViewpagerAdapter adapter = new CouponLapseUsedViewpagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The same fragment class serves both tabs, told apart by the first argument; list order
        // is tab order.
        fragments.add(UsedRateCouponFragment.newInstance(1, mBuyNumber, mProductId));
        fragments.add(UsedRateCouponFragment.newInstance(3, mBuyNumber, mProductId));
        adapter.setFragments(fragments );
        mConponViewpager.setAdapter(adapter);
        mCouponGuide.setupWithViewPager(mConponViewpager);

    }
    @Override
    public void SendMessageValue(CouBean coubean) {
        // Each pick overwrites the previous "Id" and "money", and setResult may run many times, so
        // the caller gets the last coupon picked before finish.
        mExtras.putString("Id", coubean.getId());
        mExtras.putInt("money", coubean.getMoney());
        mIntent.putExtras(mExtras);
        setResult(Activity.RESULT_OK, mIntent);
    }
    //加息券
    @Override
    public void ToUseRatesendMessageValue(CouBean coubean) {
        // Uses the same keys as SendMessageValue, so the caller gets the same result shape from
        // either callback.
        mExtras.putString("Id", coubean.getId());
        mExtras.putInt("money", coubean.getMoney());
        mIntent.putExtras(mExtras);
        setResult(Activity.RESULT_OK, mIntent);
    }

    /**
     * 统计页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 统计页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Bound in initView; mActivityCoupon is bound only when the network check passes.
     */
    protected TabLayout mCouponGuide;
    protected ViewPager mConponViewpager;
    protected LinearLayout mActivityNoticeBack;
    protected LinearLayout mActivityCoupon;
}
