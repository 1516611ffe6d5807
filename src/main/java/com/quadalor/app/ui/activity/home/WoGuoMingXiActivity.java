/*
 * Shows the prize-record list backed by PrizeRecordViewModel. start() opens it with no extras, and
 * afterCreate() sets up the toolbar and then explicitly asks the view model to load its data.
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
import com.quadalor.app.binding.WoGuoMingXiBinding;
import com.quadalor.app.viewmodel.address.PrizeRecordViewModel;

/**
 * 中奖记录
 */
public class WoGuoMingXiActivity extends BaseActivity<WoGuoMingXiBinding, PrizeRecordViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Each call builds a new PrizeRecordViewModel via createViewModel().
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, WoGuoMingXiActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_guo_ming_xi;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Reports the start to Umeng's push agent, which expects this from each activity.
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, mBind.toolbar);
        initToolbarMenu(mBind.toolbar);
        // Loading is requested only once the toolbar is in place. No launch arguments are needed,
        // because start() passes none.
        mModel.onLoad();
    }

    protected PrizeRecordViewModel createViewModel() {
        return new PrizeRecordViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark text on a transparent status bar, or a 0.2 alpha tint where dark text is
        // unsupported.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

}
