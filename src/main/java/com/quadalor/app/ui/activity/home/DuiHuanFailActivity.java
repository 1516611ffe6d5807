/*
 * Shows the exchange-failure screen. start() launches it with no extras, the layout comes from
 * getLayoutId() and the view model from getModel(), and afterCreate() places the toolbar below a
 * transparent status bar.
 */
package com.quadalor.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ExchangeFailBinding;
import com.quadalor.app.viewmodel.address.CustomerServiceViewModel;

/**
 * 兑换失败页面
 */
public class DuiHuanFailActivity extends BaseActivity<ExchangeFailBinding, CustomerServiceViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Hands the base activity a new CustomerServiceViewModel built by createViewModel().
        // Nothing is read from the intent.
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, DuiHuanFailActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dui_huan_fail;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Reports this activity's start to Umeng's push agent, which expects the call in each
        // activity's creation.
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, mBind.toolbar);
        initToolbarMenu(mBind.toolbar);
    }

    protected CustomerServiceViewModel createViewModel() {
        return new CustomerServiceViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup and makes the status bar transparent with dark text. Where
        // dark text is unsupported, the bar is tinted at 0.2 alpha instead.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }
}
