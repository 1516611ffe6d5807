/*
 * Shows a portrait history screen with two tabs of used-coupon lists, plus a link to the service
 * regulations screen. The pages are built only when a network check passes. Setup follows the same
 * steps as the selectable coupon screen, but the pager holds only used-coupon fragments. The
 * launching Intent is kept so SendMessageValue can write a coupon's id and money onto it and stage
 * it as the OK result.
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
import com.quadalor.app.adapter.CouponLapseUsedViewpagerAdapter;
import com.quadalor.app.bean.CouBean;
import com.quadalor.app.fragment.ToUseCouponFragment;
import com.quadalor.app.fragment.UsedCouponFragment;
import com.quadalor.app.utils.CheckNetUtils;

import java.util.ArrayList;

public class CouponLapseUsedActivity extends AppCompatActivity implements View.OnClickListener, ToUseCouponFragment.CallBackValue {
    protected LinearLayout mActivityNoticeBack;
    protected TabLayout mCouponGuide;
    protected ViewPager mConponViewpager;
    protected TextView mServiceRegulations;
    private Intent mIntent;
    private Bundle mExtras;
    protected LinearLayout mActivityCoupon;
    private String mBuyNumber;
    private String mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_coupon_lapse_used);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_notice_back) {
            finish();
        } else if (v.getId() == R.id.serviceRegulations) {
            // Opens the regulations screen on top, leaving this screen on the back stack.
            startActivity(new Intent(CouponLapseUsedActivity.this, RedGulActivity.class));
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mCouponGuide = (TabLayout) findViewById(R.id.coupon_guide);
        mConponViewpager = (ViewPager) findViewById(R.id.conpon_viewpager);
        boolean netVisibal = CheckNetUtils.isNetVisibal(this);
        // Offline, only a toast appears: the pager gets no adapter and the regulations view gets
        // no listener.
        if (!netVisibal) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            mBuyNumber = getIntent().getStringExtra("buyNumber");
            mProjectId = getIntent().getStringExtra("projectId");
            // Reused as the result Intent, so extras sent by the caller come back alongside "Id"
            // and "money".
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            initEvent();
            mServiceRegulations = (TextView) findViewById(R.id.serviceRegulations);
            mServiceRegulations.setOnClickListener(this);
            mActivityCoupon = (LinearLayout) findViewById(R.id.activity_coupon);
        }
    }

    private void initEvent() {
        CouponLapseUsedViewpagerAdapter adapter = new CouponLapseUsedViewpagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Page order sets tab order; the two pages differ only in the index passed to newInstance.
        fragmentList.add(UsedCouponFragment.newInstance(1));
        fragmentList.add(UsedCouponFragment.newInstance(3));
        adapter.setFragments(fragmentList);
        mConponViewpager.setAdapter(adapter);
        // Tab labels come from the adapter, so setAdapter must be called first.
        mCouponGuide.setupWithViewPager(mConponViewpager);
    }

    @Override
    public void SendMessageValue(CouBean strValue) {
        // Overwrites any earlier values; the result is delivered only when the activity finishes.
        mExtras.putString("Id", strValue.getId());
        mExtras.putInt("money", strValue.getMoney());
        mIntent.putExtras(mExtras);
        setResult(RESULT_OK, mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent needs matching onResume and onPause calls to record a session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
