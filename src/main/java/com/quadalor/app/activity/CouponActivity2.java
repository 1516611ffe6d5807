/*
 * Lets the user pick a money coupon and a rate coupon on two tabs and returns the choice to the
 * launching screen as an activity result. Both fragments are built from the "buyNumber" and
 * "projectId" extras, but only when the network check passes; offline, a toast appears and the
 * confirm view is hidden. Each fragment callback writes its pick onto the launching Intent and
 * stages a result: RESULT_OK for a money coupon, -2 for a rate coupon. The confirm view instead
 * reads the currently checked ids from both fragments, stages -3 and finishes, so the last staged
 * result wins. A "Personal" extra hides the confirm view.
 */
package com.quadalor.app.activity;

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
import com.quadalor.app.adapter.CouponViewpagerAdapter2;
import com.quadalor.app.bean.CouBean;
import com.quadalor.app.fragment.ToUseCouponFragment;
import com.quadalor.app.fragment.ToUseRateCouponFragmet;
import com.quadalor.app.utils.CheckNetUtils;

import java.util.ArrayList;

public class CouponActivity2 extends AppCompatActivity implements View.OnClickListener, ToUseCouponFragment.CallBackValue, ToUseRateCouponFragmet.ToUseRateCallBackValue {
    protected LinearLayout mActivityNoticeBack;
    protected TabLayout mCouponGuide;
    protected ViewPager mConponViewpager;
    /**
     * mCouponIntent and mRateIntent both hold the Intent from getIntent(), so extras put through
     * either field end up on the same Intent.
     */
    private Intent mCouponIntent;
    private Bundle mCouponExtras;
    protected LinearLayout mActivityCoupon;
    private String mBuyNumber;
    private String mProjectId;
    private TextView mTvSure;
    private TextView mCoupon_tv;
    private Intent mRateIntent;
    private Bundle mRateExtras;
    /**
     * Kept as fields because onClick asks both fragments for their checked ids on confirm.
     */
    private ToUseCouponFragment mToUseCouponFragment;
    private ToUseRateCouponFragmet mToUseRateCouponFragmet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_coupon2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();

    }

    private void initView() {
        mTvSure = (TextView) findViewById(R.id.sure_tv);
        mTvSure.setOnClickListener(this);
        mCoupon_tv = (TextView) findViewById(R.id.coupon_tv);
        mCoupon_tv.setText("我的优惠券");
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mCouponGuide = (TabLayout) findViewById(R.id.coupon_guide);
        mConponViewpager = (ViewPager) findViewById(R.id.conpon_viewpager);
        boolean netVisibal = CheckNetUtils.isNetVisibal(this);
        if (!netVisibal) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            mTvSure.setVisibility(View.GONE);
        } else {
            mBuyNumber = getIntent().getStringExtra("buyNumber");
            mProjectId = getIntent().getStringExtra("projectId");
            mCouponIntent = getIntent();
            mCouponExtras = mCouponIntent.getExtras();
            mRateIntent = getIntent();
            mRateExtras = mRateIntent.getExtras();
            mActivityCoupon = (LinearLayout) findViewById(R.id.activity_coupon);
            // Any non-null "Personal" extra, whatever its value, hides confirm; leaving the extra
            // out shows it.
            String personal = getIntent().getStringExtra("Personal");
            if (personal != null) {
                mTvSure.setVisibility(View.GONE);
            } else {
                mTvSure.setVisibility(View.VISIBLE);
            }

            // Runs after the intent fields are set, because the fragments' callbacks write into
            // those fields.
            initEvent();
        }
    }

    private void initEvent() {
        // Both fragments get index 0 and the same buy number and project id.
        mToUseCouponFragment = ToUseCouponFragment.newInstance(0, mBuyNumber, mProjectId);
        mToUseRateCouponFragmet = ToUseRateCouponFragmet.newInstance(0, mBuyNumber, mProjectId);
        CouponViewpagerAdapter2 adapter = new CouponViewpagerAdapter2(getSupportFragmentManager());
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mToUseCouponFragment);
        fragmentList.add(mToUseRateCouponFragmet);
        adapter.setFragments(fragmentList);
        mConponViewpager.setAdapter(adapter);
        mCouponGuide.setupWithViewPager(mConponViewpager);
    }

    @Override
    public void SendMessageValue(CouBean strValue) {
        mCouponExtras.putString("Id", strValue.getId());
        mCouponExtras.putInt("money", strValue.getMoney());
        mCouponIntent.putExtras(mCouponExtras);
        setResult(RESULT_OK, mCouponIntent);
    }

    @Override
    public void ToUseRatesendMessageValue(CouBean strrateValue) {
        // Uses the same "Id" key as the money callback, but the value stored is the rate id; the
        // apr goes under "apr" as a double.
        mRateExtras.putString("Id", strrateValue.getRateId());
        mRateExtras.putDouble("apr", strrateValue.getApr());
        mRateIntent.putExtras(mRateExtras);
        // A custom result code, distinct from RESULT_OK, so the caller can tell a rate pick from a
        // money pick.
        setResult(-2, mRateIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_notice_back:
                finish();
                break;
            case R.id.sure_tv:
                // Confirm reads whatever each adapter has checked at this moment, not the last
                // callback value. The money id goes under "Id" and the rate id under "rateId".
                String adapterCheckId = mToUseCouponFragment.getAdapterCheckId();
                mCouponExtras.putString("Id", adapterCheckId);
                String adapterRateId = mToUseRateCouponFragmet.getAdapterCheckId();
                mCouponExtras.putString("rateId", adapterRateId);
                mCouponIntent.putExtras(mCouponExtras);
                // Result code -3 marks a confirmed pair of ids, and finish() then delivers it at
                // once.
                setResult(-3, mCouponIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
