/*
 * Shows the red-packet layout with a back control that closes the screen, and reports the page's
 * resume and pause to the MobclickAgent analytics library.
 */
package com.quadalor.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;

/**
 * 红包
 */
public class RedGulActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    protected LinearLayout mActivityRedGul;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_red_gul);
        initView();
    }

    //控件的点击
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_notice_back) {
            finish();
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        // The back control is the only view given a click handler, so onClick only needs to handle
        // its id.
        mActivityNoticeBack.setOnClickListener(this);


        mActivityRedGul = (LinearLayout) findViewById(R.id.activity_red_gul);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is paired with the onPause report below.
        MobclickAgent.onResume(RedGulActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(RedGulActivity.this);
    }


}
