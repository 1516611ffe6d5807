/*
 * Lets the user draw an unlock pattern twice. When the second drawing matches the first, it stores
 * a hash of the pattern and leaves in the way the "gesture" extra selects. Each drawing from
 * LockPatternView goes to patternListener, which picks a Status from whether a first pattern is
 * already held in mChosenPattern and how many cells were drawn. updateStatus then sets the message
 * and drives the view, indicator, saving and exit. The reset button clears mChosenPattern to start
 * over, and skip opens MainActivity.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.widget.lockview.LockPatternUtil;
import com.quadalor.app.utils.cache.ACache;
import com.quadalor.app.view.LockPatternIndicator;
import com.quadalor.app.widget.lockview.LockPatternView;
import com.quadalor.app.widget.lockview.LockPatternView.DisplayMode;

import java.util.ArrayList;
import java.util.List;

public class CreateGestureActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = CreateGestureActivity.class.getSimpleName();

    /**
     * Each state pairs the prompt string shown in mMessageTv with its text colour, and
     * updateStatus applies both before acting on the state.
     */
    private enum Status {
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }

    /**
     * A copy of the first accepted drawing; null means the user is on the first drawing, and
     * non-null means the next drawing is checked as the confirmation.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;
    private ACache aCache;

    /**
     * Milliseconds a mismatched confirmation stays shown in error mode before the view clears it.
     */
    private static final long DELAYTIME = 600l;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_create_gesture);
        //主动设置方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initView must run first, because init attaches the listener to the mLockPatternView that
        // initView looks up.
        initView();
        init();
    }

    private void init() {
        aCache = ACache.get(this);
        mLockPatternView.setOnPatternListener(patternListener);
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // A new stroke cancels any clear still pending from an earlier mismatch, so that clear
            // cannot wipe the drawing in progress.
            mLockPatternView.removePostClearPatternRunnable();
            mLockPatternView.setPattern(DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            //少于4个点 选则第一次 多余4个 继续画 运行到这里
            if (mChosenPattern == null && pattern.size() >= 4) {
                mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                updateStatus(Status.CORRECT, pattern);
            } else if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
            } else if (mChosenPattern != null) {
                //第一次画大于等于四个点的图案之后  运行到这里
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }
        }

    };

    /**
     * Only CONFIRMCORRECT reads pattern, which is why onClick can pass null with DEFAULT.
     */
    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        mMessageTv.setTextColor(getResources().getColor(status.colorId));
        mMessageTv.setText(status.strId);

        switch (status) {
            case DEFAULT:
                mLockPatternView.setPattern(DisplayMode.DEFAULT);
                break;
            case CORRECT:
                updateLockPatternIndicator();
                mLockPatternView.setPattern(DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                mLockPatternView.setPattern(DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                mLockPatternView.setPattern(DisplayMode.ERROR);
                // mChosenPattern stays set after a mismatch, so the next drawing is still treated
                // as a confirmation against the first one.
                mLockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CONFIRMCORRECT:
                // The hash is saved before setLockPatternSuccess runs, because every branch there
                // finishes the activity.
                saveChosenPattern(pattern);
                mLockPatternView.setPattern(DisplayMode.DEFAULT);
                setLockPatternSuccess();
                break;
        }

    }

    private void updateLockPatternIndicator() {
        if (mChosenPattern != null) {
            mLockPatterIndicator.setIndicator(mChosenPattern);
        }
    }

    /**
     * mGesture comes from the launching intent: 1 returns RESULT_OK to the caller, 2 clears the
     * forgot-pattern flag and opens MainActivity, and any other value only finishes.
     */
    private void setLockPatternSuccess() {
        //判断是什么需求
        if (mGesture == 1) {
            //直接销毁这个Activity    重新设手势
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else if (mGesture == 2) {
            //跳到主页
            Intent intent = new Intent(this, MainActivity.class);
            SharedPreferences spForgetGesture = getSharedPreferences("is_forget_gesture_pass", MODE_PRIVATE);
            // commit writes synchronously, so the flag is stored before MainActivity starts.
            spForgetGesture.edit().putBoolean("is", false).commit();
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }

    protected Button mResetBtn;
    protected Button mSkip;
    protected TextView mMessageTv;
    protected LockPatternIndicator mLockPatterIndicator;
    protected LockPatternView mLockPatternView;
    private int mGesture;
    private int mBack;

    /**
     * Only the hash is kept under "GesturePassword", and the "number" entry in "gesture_input" is
     * removed at the same moment.
     */
    private void saveChosenPattern(List<LockPatternView.Cell> cells) {
        byte[] bytes = LockPatternUtil.patternToHash(cells);
        Log.e("asd", bytes.toString());
        aCache.put("GesturePassword", bytes);
        getSharedPreferences("gesture_input", MODE_PRIVATE).edit().remove("number").commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.resetBtn) {
            // Returns to the first-drawing state, with the indicator and message reset to match.
            mChosenPattern = null;
            mLockPatterIndicator.setDefaultIndicator();
            updateStatus(Status.DEFAULT, null);
            mLockPatternView.setPattern(DisplayMode.DEFAULT);
        } else if (v.getId() == R.id.skip) {
            Intent intent = new Intent(CreateGestureActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initView() {
        mLockPatterIndicator = (LockPatternIndicator) findViewById(R.id.lockPatterIndicator);
        mMessageTv = (TextView) findViewById(R.id.messageTv);
        mLockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        mResetBtn = (Button) findViewById(R.id.resetBtn);
        mResetBtn.setOnClickListener(this);
        mSkip = (Button) findViewById(R.id.skip);
        mSkip.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; if the "gesture" key is absent, getInt gives 0,
        // and success then only finishes.
        mGesture = extras.getInt("gesture");
        if (mGesture == 1) {
            mSkip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
