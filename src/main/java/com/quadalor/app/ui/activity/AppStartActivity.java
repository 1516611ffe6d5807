/*
 * Shows one of two start-up fragments in the root layout: the guide pages on the very first
 * launch, and the start image with countdown on every later launch. A boolean flag in a private
 * preferences file records that the first launch has happened, so the choice flips only once for
 * as long as the app data is kept.
 */
package com.quadalor.app.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.ui.fragment.AppStartFragment;
import com.quadalor.app.ui.fragment.SplashFragment;

/**
 * 启动页：第一次启动显示引导页（SplashFragment），以后显示启动图和倒计时（AppStartFragment），
 * 两者结束后都进入主界面
 */
public class AppStartActivity extends BaseActivity {

    /**
     * Preferences file name and key of the first-launch flag; the flag reads as false until it is
     * written, which is how a first launch is detected.
     */
    private static final String PREFS_FIRST_OPEN = "firstopen";
    private static final String KEY_FIRST_OPEN = "first_open";

    /**
     * 界面由两个fragment各自的ViewModel驱动，本身没有ViewModel
     */
    @Override
    protected BaseViewModel getModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.appstart_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        //关闭左滑返回
        getSwipeBackLayout().setEnableGesture(false);
        if (savedInstanceState != null) {
            // 重建时fragment已由FragmentManager恢复
            return;
        }
        Fragment fragment;
        SharedPreferences firstOpen = getSharedPreferences(PREFS_FIRST_OPEN, MODE_PRIVATE);
        if (!firstOpen.getBoolean(KEY_FIRST_OPEN, false)) {
            //第一次启动，显示引导页
            firstOpen.edit().putBoolean(KEY_FIRST_OPEN, true).apply();
            fragment = SplashFragment.newInstance();
        } else {
            fragment = AppStartFragment.newInstance();
        }
        // replace keeps exactly one fragment in root_layout.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_layout, fragment)
                .commit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adds a transparent status bar on top of the base activity's immersion setup.
        mImmersionBar
                .transparentStatusBar()
                .init();
    }
}
