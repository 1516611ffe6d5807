/*
 * Shows the exchange-record screen. start() opens it without extras, ExchangeRecordViewModel
 * supplies the content, and afterCreate() fits the toolbar under the transparent status bar before
 * initToolbarMenu() wires it.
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
import com.quadalor.app.binding.ExchangeRecordBinding;
import com.quadalor.app.viewmodel.address.ExchangeRecordViewModel;

/**
 * 兑换记录页面
 */
public class DuiHuanJiLuActivity extends BaseActivity<ExchangeRecordBinding, ExchangeRecordViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Each call builds a fresh ExchangeRecordViewModel through the overridable
        // createViewModel(). No launch data is passed in.
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, DuiHuanJiLuActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dui_huan_ji_lu;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        // Pads the toolbar by the status-bar height so its content is not drawn beneath the
        // transparent bar.
        ImmersionBar.setTitleBar(this, mBind.toolbar);
        initToolbarMenu(mBind.toolbar);
    }

    protected ExchangeRecordViewModel createViewModel() {
        return new ExchangeRecordViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied after super.initImmersionBar(): a transparent bar with dark text, or a 0.2 alpha
        // tint where dark text cannot be shown.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }
}
