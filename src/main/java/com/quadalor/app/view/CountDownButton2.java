/*
 * A button that disables itself for 60 seconds while showing the remaining seconds, then
 * re-enables when the timer finishes or onStop is called.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：onStart 后倒计时 60 秒不可点，onStop 或倒计时结束后可重新获取
 */
public class CountDownButton2 extends Button {

    private CountDownTimer mTimer;

    public CountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStart() {
        setEnabled(false);
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 59999 ms remaining shows "59s后重发".
                setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Finishing goes through onStop, so the text and enabled state reset the same way
                // as a manual stop.
                onStop();
            }
        }.start();
    }

    public void onStop() {
        // Only a running timer resets the text; calling onStop before any onStart just enables the
        // button.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText("重新获取");
        }
        setEnabled(true);
    }
}
