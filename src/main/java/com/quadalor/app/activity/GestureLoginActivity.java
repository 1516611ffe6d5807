/*
 * Unlocks the app by checking a drawn gesture against the stored gesture password, then opens the
 * main screen on success. init loads the saved pattern bytes and a persisted count of failed
 * attempts, then registers patternListener. Each completed drawing is counted and checked, and the
 * result goes through updateStatus, which colours the message and drives the lock view. After the
 * fifth failure, or when the forget button is pressed, control moves to ForgetGestureActivity. The
 * skip button goes to LoginActivity instead, first clearing stored account data if a finished
 * login is recorded.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.widget.lockview.LockPatternUtil;
import com.quadalor.app.utils.cache.ACache;
import com.quadalor.app.widget.lockview.LockPatternView;

import java.util.List;

public class GestureLoginActivity extends BaseActivity implements
        View.OnClickListener {
    private static final String TAG = "LoginGestureActivity";
    /** 重试间隔 */
    private static final long DELAYTIME = 600L;

    protected Button mForgetGestureBtn;
    protected LockPatternView mLockPatternView;
    /**
     * Saved pattern as raw bytes from ACache under "GesturePassword"; every drawn pattern is
     * compared against it in onPatternComplete.
     */
    private byte[] gesturePassword;
    private ACache aCache;
    /**
     * Attempt count mirrored in the "gesture_input" preferences, so it carries over when the
     * activity is recreated or reopened, until a correct pattern resets it.
     */
    private int numberOfInput = 0;
    protected TextView mMessageTv;
    protected Button mSkip;
    private SharedPreferences spIsLogin;
    private SharedPreferences spLoginPhone;
    private SharedPreferences spPwd;
    private SharedPreferences spUserId;
    private SharedPreferences spRegistPhone;
    private SharedPreferences spBankNum;
    private SharedPreferences sp;
    private boolean isLogin;
    private SharedPreferences spBANKID;
    private SharedPreferences spUserBalance;
    private SharedPreferences spRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_gesture_login);
        //设置屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initView must run before init, because init registers the listener on mLockPatternView
        // and updateStatus writes to mMessageTv.
        initView();
        init();
    }


    /**
     * 初始化
     */
    private void init() {
        aCache = ACache.get(this);
        gesturePassword = aCache.getAsBinary("GesturePassword");
        // Falls back to 0 when no count is stored, for example after loginGestureSuccess removed
        // the key.
        numberOfInput = getSharedPreferences("gesture_input", MODE_PRIVATE).getInt("number", 0);
        mLockPatternView.setOnPatternListener(patternListener);
        updateStatus(Status.DEFAULT);
    }

    /**
     * 更新状态
     */
    private void updateStatus(Status status) {
        // Each Status value carries its own message string and colour resources, so the text and
        // its colour always change together.
        mMessageTv.setText(status.strId);
        mMessageTv.setTextColor(getResources().getColor(status.colorId));

        switch (status) {
            case DEFAULT:
                mLockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                mLockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The red error pattern stays on screen for DELAYTIME (600 ms) before it is
                // cleared.
                mLockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CORRECT:
                mLockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                loginGestureSuccess();
                break;
            default:
                break;
        }
    }

    /**
     * 登陆手势密码成功
     */
    private void loginGestureSuccess() {
        // Removing the key, rather than writing 0, still makes the next launch start from 0
        // through the default in init.
        getSharedPreferences("gesture_input", MODE_PRIVATE).edit().remove("number").commit();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 手势密码的模式
     * <p>
     * DEFAULT：初始模式 CORRECT：输入正确 ERROR：输入错误
     */
    private enum Status {
        /**
         * 默认状态 || 初始模式
         */
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        /**
         * 密码错误 || 输入错误
         */
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        /**
         * 密码正确 || 输入正确
         */
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        /**
         * strId is a string resource and colorId a colour resource, resolved in updateStatus
         * through setText and getResources().getColor.
         */
        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;

        }

        private int strId;
        private int colorId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgetGestureBtn:
                // Records in "is_forget_gesture_pass" that the user chose to reset the gesture,
                // before leaving for ForgetGestureActivity.
                SharedPreferences preferences = getSharedPreferences("is_forget_gesture_pass",MODE_PRIVATE);
                preferences.edit().putBoolean("is",true).commit();
                startActivity(new Intent(this, ForgetGestureActivity.class));

            finish();
            break;
            case R.id.skip:
                //注销
                spIsLogin = getSharedPreferences("exit_login", MODE_PRIVATE);
                spLoginPhone = getSharedPreferences("login_phone", MODE_PRIVATE);
                spPwd = getSharedPreferences("is_login_pwd", MODE_PRIVATE);
                spUserId = getSharedPreferences("user_id", MODE_PRIVATE);
                spRegistPhone = getSharedPreferences("regist_phone", MODE_PRIVATE);
                spBankNum = getSharedPreferences("band_number", MODE_PRIVATE);
                spBANKID = getSharedPreferences("bank_id", MODE_PRIVATE);
                spUserBalance = getSharedPreferences("key_user_balance", MODE_PRIVATE);
                spRealName = getSharedPreferences("real_name_identify", MODE_PRIVATE);
                // The same "exit_login" file as spIsLogin, opened through the base context; mode 0
                // equals MODE_PRIVATE.
                sp = GestureLoginActivity.this.getBaseContext().getSharedPreferences("exit_login",0);
                isLogin = sp.getBoolean("is_finish_login",false);
                Intent intent1 = new Intent(GestureLoginActivity.this, LoginActivity.class);
                intent1.putExtra("haveBack", true);
                // A stored account is wiped only when "is_finish_login" is true; both branches
                // open LoginActivity with haveBack set.
                if(isLogin){
                    spIsLogin.edit().putBoolean("is_finish_login",false).commit();
                    spLoginPhone.edit().clear().commit();
                    spPwd.edit().clear().commit();
                    spUserId.edit().clear().commit();
                    spRegistPhone.edit().clear().commit();
                    spBankNum.edit().clear().commit();
                    spBANKID.edit().clear().commit();
                    spUserBalance.edit().clear().commit();
                    spRealName.edit().clear().commit();
                    startActivity(intent1);
                }else{

                    startActivity(intent1);

                }
               finish();
        }
    }


    /**
     * 手势刷选监听
     */
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a pending clear from an earlier error, so a new drawing is not wiped partway
            // through.
            mLockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // The count is stored before the pattern is checked, so an attempt is recorded whether
            // it is right or wrong.
            numberOfInput++;
            getSharedPreferences("gesture_input", MODE_PRIVATE).edit().putInt("number", numberOfInput).commit();
            if (pattern != null) {

                if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                    updateStatus(Status.CORRECT);
                } else {
                    updateStatus(Status.ERROR);
                    // Replaces the error text that updateStatus just set with the remaining tries;
                    // on the third wrong attempt this shows 5 - 3 = 2.
                    mMessageTv.setText("你还有" + (5 - numberOfInput) +"次机会");
                    // On the fifth failure the text shows 0 and the user is moved to
                    // ForgetGestureActivity; the stored count is not reset here.
                    if (numberOfInput >= 5) {//显示forget，
                        startActivity(new Intent(GestureLoginActivity.this,ForgetGestureActivity.class));
                        GestureLoginActivity.this.finish();
                    }
                }
            }
        }

    };


    /**
     * 跳过
     */
    void skipGesture() {

    }

    /**
     * 忘记手势密码
     */
    void forgetGesturePasswrod() {

    }


    private void initView() {
        // 初始化控件
        mMessageTv = (TextView) findViewById(R.id.messageTv);
        mLockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        mForgetGestureBtn=(Button) findViewById(R.id.forgetGestureBtn);
        mForgetGestureBtn.setOnClickListener(this);
        mSkip = (Button) findViewById(R.id.skip);
        mSkip.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics session is resumed here and paused in onPause, so each visible
        // stretch of this screen is tracked.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
