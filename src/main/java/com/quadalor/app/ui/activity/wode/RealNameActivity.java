/*
 * Hosts the real-name verification screen: a plain activity started with no extras that supplies a
 * new RealNameViewModel and the activity_real_name layout, and handles push-agent start reporting
 * and toolbar setup.
 */
package com.quadalor.app.ui.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.RealNameBinding;
import com.quadalor.app.viewmodel.bankcard.RealNameViewModel;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, RealNameActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseViewModel getModel() {
        // getModel creates a new RealNameViewModel on every call rather than caching one.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        // The cast requires mBind to be a RealNameBinding; any other binding type throws
        // ClassCastException here.
        ImmersionBar.setTitleBar(this, ((RealNameBinding) mBind).toolbar);
        initToolbarMenu(((RealNameBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected RealNameViewModel createViewModel() {
        return new RealNameViewModel();
    }
}
