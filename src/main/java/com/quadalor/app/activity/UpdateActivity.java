/*
 * Checks the user's existing gesture pattern before letting them set a new one. The stored pattern
 * is read as bytes from ACache under "GesturePassword" when the view is set up. Each finished
 * drawing on the LockPatternView is compared with it through LockPatternUtil.checkPattern. The
 * result drives updateStatus, which maps a Status value to the message text, its colour and the
 * pattern display. A match starts CreateGestureActivity with a "gesture" extra of 2, while a
 * mismatch shows the error state and clears it after a short delay.
 */
package com.quadalor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.widget.lockview.LockPatternUtil;
import com.quadalor.app.utils.cache.ACache;
import com.quadalor.app.widget.lockview.LockPatternView;

import java.util.List;

public class UpdateActivity extends Activity implements View.OnClickListener {

    private ACache aCache;
    protected LockPatternView mLockPatternView;
    protected TextView mForgetPwd;
    protected LinearLayout mRechargeBack;
    protected TextView mTvTop;
    protected TextView mMessageTv;
    protected LinearLayout mActivityUpdate;
    // 延迟时间
    private static final long DELAYTIME = 600L;
    // 已存储的手势密码
    private byte[] gesturePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_update);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    private void initView() {
        mTvTop = (TextView) findViewById(R.id.tv_top);
        mLockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        mForgetPwd = (TextView) findViewById(R.id.forgetPwd);
        mForgetPwd.setOnClickListener(this);
        mRechargeBack = (LinearLayout) findViewById(R.id.recharge_back);
        mRechargeBack.setOnClickListener(this);
        mActivityUpdate = (LinearLayout) findViewById(R.id.activity_update);

        //初始化cache
        aCache = ACache.get(this);
        // The pattern is loaded once per creation, so one saved while this screen exists is not
        // seen until the screen is created again.
        gesturePassword = aCache.getAsBinary("GesturePassword");

        mMessageTv = (TextView) findViewById(R.id.messageTv);
        mLockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        mLockPatternView.setOnPatternListener(patternListener);
        // Starts in the default state so the prompt and an empty pattern show before any drawing.
        updateStatus(Status.DEFAULT);
    }

    /**
     * 手势监听事件
     */
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels any clear still pending from an earlier error, so it cannot wipe the pattern
            // now being drawn.
            mLockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (pattern != null) {
                if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                    updateStatus(Status.CORRECT);
                } else {
                    updateStatus(Status.ERROR);
                }
            }
        }
    };


    /**
     * 更新状态
     */

    private void updateStatus(Status status) {
        // Text and colour come from the Status resources first; DEFAULT then replaces the text
        // with its own literal prompt.
        mMessageTv.setText(status.strId);
        mMessageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                mMessageTv.setText("请输入原来的手势密码");
                mLockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                mLockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // A wrong pattern stays in error mode for DELAYTIME, 600 ms, before the view
                // clears it.
                mLockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CORRECT:
                mLockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                Intent intent = new Intent(UpdateActivity.this, CreateGestureActivity.class);
                intent.putExtra("gesture", 2);
                // This screen is not finished here, so it stays on the back stack behind
                // CreateGestureActivity.
                startActivity(intent);
                break;
        }
    }


    /**
     * Pairs each state with the string and colour resource ids that updateStatus applies.
     */
    private enum Status {
        //默认的状态
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        //密码输入错误
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.recharge_back) {
            finish();
        } else if (view.getId() == R.id.forgetPwd) {
            // Forgetting the pattern sends the user to ForgetGestureActivity and closes this
            // check.
            Intent intent = new Intent(this, ForgetGestureActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to MobclickAgent in pairs so its analytics can track time
        // spent on this screen.
        MobclickAgent.onResume( this );
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause( this );
    }
}
