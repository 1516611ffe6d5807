/*
 * Shows a portrait screen with a TabLayout over a ViewPager holding two PaymentFragemnt pages
 * built with arguments 0 and 1. initView creates the MyInvestAdapter, gives it the fragment list
 * and attaches the tabs to the pager. The back control finishes the activity, and resume and pause
 * are reported to MobclickAgent.
 */
package com.quadalor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.adapter.MyInvestAdapter;
import com.quadalor.app.fragment.PaymentFragemnt;

import java.util.ArrayList;

public class MyInvestActivity extends AppCompatActivity implements View.OnClickListener{


    protected LinearLayout mActivityNoticeBack;
    protected TabLayout mInvestGuide;
    protected ViewPager mInvestViewpager;




    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_my_invest);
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
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mInvestGuide = (TabLayout) findViewById(R.id.invest_guide);
        mInvestViewpager = (ViewPager) findViewById(R.id.invest_viewpager);
        MyInvestAdapter adapter = new MyInvestAdapter(getSupportFragmentManager());
        ArrayList<Fragment> Fragments = new ArrayList<>();
        // Both pages use the same fragment class; only the argument passed to newInstance tells
        // them apart. List order fixes the tab order, so 0 is the first tab.
        Fragments.add(PaymentFragemnt.newInstance(0));
        Fragments.add(PaymentFragemnt.newInstance(1));
        adapter.setFragments(Fragments);
        mInvestViewpager.setAdapter(adapter);
        // Called after the adapter is set so the tab strip is built from the adapter's pages and
        // stays in step with the pager.
        mInvestGuide.setupWithViewPager(mInvestViewpager);
    }


    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }




}
