/*
 * Whenever the app returns to the foreground, shows a non-cancelable gesture password check if the
 * stored account has a gesture password and the current activity is not AppStartActivity. Going to
 * the background does nothing.
 */
package com.quadalor.app.helper;

import android.app.Activity;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.utils.Foreground;

import com.quadalor.app.ui.activity.AppStartActivity;
import com.quadalor.app.ui.activity.login.GesturePwdCheckFragment;

public class ForegroundListener implements Foreground.Listener {
    @Override
    public void onBecameForeground() {
        onForeground(Foreground.get().getCurActivity());
    }

    @Override
    public void onBecameBackground() {

    }

    public void onForeground(Activity activity) {
        if (!(activity instanceof AppStartActivity) && AccountManager.INSTANCE.hasGesturePwd()) {
            new GesturePwdCheckFragment.GestureCheckBuilder(activity)
                    .setCancelable(false)
                    .show();
        }
    }

}
