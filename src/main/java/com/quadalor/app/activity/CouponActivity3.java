/*
 * Provides the same two-tab money and rate coupon picker, wired to the ToUseCouponFragment3 and
 * ToUseRateCouponFragmet3 fragment types and the shared activity_coupon2 layout. Both fragments
 * are created first, before any view lookup or network check. As a result the fragment fields are
 * non-null even offline, although the pager only receives them when online. Picks from either
 * fragment are written onto the launching Intent and staged as RESULT_OK for money or -2 for rate.
 * The confirm view stages -3 with both checked ids and finishes. The confirm view is hidden by a
 * "Personal" extra and when offline.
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
import com.quadalor.app.fragment.ToUseCouponFragment3;
import com.quadalor.app.fragment.ToUseRateCouponFragmet3;
import com.quadalor.app.utils.CheckNetUtils;

import java.util.ArrayList;

public class CouponActivity3 extends AppCompatActivity implements View.OnClickListener, ToUseCouponFragment3.CallBackValue, ToUseRateCouponFragmet3.ToUseRateCallBackValue {
    protected LinearLayout mActivityNoticeBack;
    protected TabLayout mCouponGuide;
    protected ViewPager mConponViewpager;
    private Intent mCouponIntent;
    private Bundle mCouponExtras;
    protected LinearLayout mActivityCoupon;
    private String mBuyNumber;
    private String mProjectId;
    private TextView mTvSure;
    private TextView mCoupon_tv;
    private Intent mRateIntent;
    private Bundle mRateExtras;
    private ToUseCouponFragment3 mToUseCouponFragment;
    private ToUseRateCouponFragmet3 mToUseRateCouponFragmet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_coupon2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();

    }

    /**
     * mBuyNumber and mProjectId are read from the intent before the fragments are created.
     */
    private void initView() {
        mBuyNumber = getIntent().getStringExtra("buyNumber");
        mProjectId = getIntent().getStringExtra("projectId");
        // Both fragments receive index 0 and the same two extras. They are created here, and
        // initEvent only places them in the adapter.
        mToUseCouponFragment = ToUseCouponFragment3.newInstance(0, mBuyNumber, mProjectId);
        mToUseRateCouponFragmet = ToUseRateCouponFragmet3.newInstance(0, mBuyNumber, mProjectId);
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
            // Hiding confirm offline keeps onClick from running its confirm branch, because
            // mCouponExtras is only assigned on the online path.
            mTvSure.setVisibility(View.GONE);
        } else {
            // Reads the same two extras again; the values match those already passed to the
            // fragments.
            mBuyNumber = getIntent().getStringExtra("buyNumber");
            mProjectId = getIntent().getStringExtra("projectId");
            // Both intent fields point at the one launching Intent, so money and rate extras
            // accumulate on it.
            mCouponIntent = getIntent();
            mCouponExtras = mCouponIntent.getExtras();
            mRateIntent = getIntent();
            mRateExtras = mRateIntent.getExtras();

            // Adapter setup comes after the intent fields, so callbacks fired by the pages find
            // those fields assigned.
            initEvent();
            mActivityCoupon = (LinearLayout) findViewById(R.id.activity_coupon);
            // Any non-null value hides confirm, leaving picks to be reported only through the
            // fragment callbacks.
            String personal = getIntent().getStringExtra("Personal");
            if (personal != null) {
                mTvSure.setVisibility(View.GONE);
            } else {
                mTvSure.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initEvent() {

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
        // Only staged here and delivered when the activity finishes; a later rate pick or confirm
        // replaces this result code.
        setResult(RESULT_OK, mCouponIntent);
    }

    @Override
    public void ToUseRatesendMessageValue(CouBean strrateValue) {
        mRateExtras.putString("Id", strrateValue.getRateId());
        mRateExtras.putDouble("apr", strrateValue.getApr());
        mRateIntent.putExtras(mRateExtras);
        // A rate pick reuses the "Id" key for the rate id and adds "apr" as a double.
        setResult(-2, mRateIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_notice_back:
                finish();
                break;
            case R.id.sure_tv:
                // Ids are read from each fragment's adapter at click time and stored under "Id"
                // and "rateId" before finish() returns result -3.
                String adapterCheckId = mToUseCouponFragment.getAdapterCheckId();
                mCouponExtras.putString("Id", adapterCheckId);
                String adapterRateId = mToUseRateCouponFragmet.getAdapterCheckId();
                mCouponExtras.putString("rateId", adapterRateId);
                mCouponIntent.putExtras(mCouponExtras);
                setResult(-3, mCouponIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent tracks this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
