/*
 * Shows a portrait coupon screen with a tab strip and a pager. The pager holds one selectable
 * coupon list and two used-coupon lists, and these pages are built only when a network check
 * passes. The launching Intent's "buyNumber" and "projectId" extras go to the selectable list.
 * When that fragment reports a pick through SendMessageValue, the coupon's id and money are
 * written back onto the same Intent and staged as the OK result. The result reaches the caller
 * when the screen finishes, either from the back view or from the system back key.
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
import com.quadalor.app.adapter.CouponViewpagerAdapter;
import com.quadalor.app.bean.CouBean;
import com.quadalor.app.fragment.ToUseCouponFragment;
import com.quadalor.app.fragment.UsedCouponFragment;
import com.quadalor.app.utils.CheckNetUtils;

import java.util.ArrayList;

public class CouponActivity extends AppCompatActivity implements View.OnClickListener, ToUseCouponFragment.CallBackValue {
    protected LinearLayout mActivityNoticeBack;
    protected TabLayout mCouponGuide;
    protected ViewPager mConponViewpager;
    protected TextView mServiceRegulations;
    /**
     * Launching Intent, reused as the result Intent, so the caller gets its own extras back along
     * with the chosen coupon.
     */
    private Intent mIntent;
    private Bundle mExtras;
    protected LinearLayout mActivityCoupon;
    private String mBuyNumber;
    private String mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_coupon);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_notice_back) {
            finish();
        } else if (v.getId() == R.id.serviceRegulations) {
            startActivity(new Intent(CouponActivity.this, RedGulActivity.class));
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mCouponGuide = (TabLayout) findViewById(R.id.coupon_guide);
        mConponViewpager = (ViewPager) findViewById(R.id.conpon_viewpager);
        // Offline, only a toast is shown: no pages are built, mIntent and mExtras stay unset, and
        // the regulations view gets no click listener.
        boolean netVisibal = CheckNetUtils.isNetVisibal(this);
        if (!netVisibal) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        } else {

            mBuyNumber = getIntent().getStringExtra("buyNumber");
            mProjectId = getIntent().getStringExtra("projectId");
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            initEvent();
            mServiceRegulations = (TextView) findViewById(R.id.serviceRegulations);
            mServiceRegulations.setOnClickListener(this);
            mActivityCoupon = (LinearLayout) findViewById(R.id.activity_coupon);
        }
    }

    private void initEvent() {
        CouponViewpagerAdapter adapter = new CouponViewpagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Page order fixes tab order, and only this first page can pick a coupon and call back
        // into SendMessageValue.
        fragmentList.add(ToUseCouponFragment.newInstance(0, mBuyNumber, mProjectId));
        fragmentList.add(UsedCouponFragment.newInstance(1));
        fragmentList.add(UsedCouponFragment.newInstance(3));
        adapter.setFragments(fragmentList);
        mConponViewpager.setAdapter(adapter);
        // Tab titles and count come from the adapter, so the adapter must be set on the pager
        // before this call.
        mCouponGuide.setupWithViewPager(mConponViewpager);
    }

    @Override
    public void SendMessageValue(CouBean strValue) {
        // Each pick overwrites "Id" and "money", so only the last pick reaches the caller.
        // setResult only stages it, and it is delivered once the activity finishes.
        mExtras.putString("Id", strValue.getId());
        mExtras.putInt("money", strValue.getMoney());
        mIntent.putExtras(mExtras);
        setResult(RESULT_OK, mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics agent records how long this screen is
        // visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
