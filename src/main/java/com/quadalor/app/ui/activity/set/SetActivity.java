/*
 * Settings screen that pairs the activity_set layout with a new SettingViewModel and is opened by
 * start with no extras; afterCreate fits the toolbar under a transparent status bar and hooks up
 * its menu.
 */
package com.quadalor.app.ui.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivitySetBinding;
import com.quadalor.app.viewmodel.bankcard.SettingViewModel;

public class SetActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SetActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        // Runs after the push agent start; the cast requires mBind to be the ActivitySetBinding
        // built from activity_set.
        ImmersionBar.setTitleBar(this, ((ActivitySetBinding) mBind).toolbar);

        initToolbarMenu(((ActivitySetBinding) mBind).toolbar);
    }

    protected SettingViewModel createViewModel() {
        return new SettingViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // 0.2f is the darkening applied to the status bar on devices that can't show dark status
        // bar text.
        mImmersionBar
               .transparentStatusBar()
               .statusBarDarkFont(true, 0.2f)
               .init();
    }
}
