/*
 * Displays the user agreement from a static layout, locked to portrait, with a back control that
 * closes the screen. Resume and pause are reported to MobclickAgent for analytics.
 */
package com.quadalor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;

public class UserAgreementActivity extends AppCompatActivity implements View.OnClickListener {

    protected TextView mWebTitle;
    protected LinearLayout mIvRegistTwoBack;
    protected TextView mTextView4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_user_agreement);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    public void onClick(View view) {
        // The back control is the only view registered with this listener.
        if (view.getId() == R.id.iv_regist_two_back) {
            finish();
        }
    }

    private void initView() {

        // The title and text views are only looked up here; their contents come from the layout
        // itself.
        mIvRegistTwoBack = (LinearLayout) findViewById(R.id.iv_regist_two_back);
        mIvRegistTwoBack.setOnClickListener(this);
        mWebTitle = (TextView) findViewById(R.id.webTitle);
        mTextView4 = (TextView) findViewById(R.id.textView4);

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume( this );
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause( this );
    }
}
