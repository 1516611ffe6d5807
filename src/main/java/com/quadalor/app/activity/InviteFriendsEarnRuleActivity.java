/*
 * Shows the invite earnings rule screen, which the invite screen's rule button opens; its only
 * interaction is a back row that closes the activity.
 */
package com.quadalor.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.quadalor.app.R;

public class InviteFriendsEarnRuleActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends_earn_rule);
        initView();
    }

    /**
     * The back control is a LinearLayout rather than a button, so it is given this click listener
     * explicitly.
     */
    private void initView() {
        mBack = (LinearLayout) findViewById(R.id.iv_invite_friends_earn_rule_back);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_invite_friends_earn_rule_back://收益规则返回
                finish();
                break;
            default:
                break;
        }
    }
}
