/*
 * Shows an exchange result built from three strings given at launch. start() stores name,
 * duiHuanSize and woGuoSize as extras, and createViewModel() reads the same keys back to build
 * ExchangeResultViewModel. The screen turns off the swipe-back gesture and consumes key presses,
 * so neither a swipe nor the back key closes it.
 */
package com.quadalor.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ExchangeResultBinding;
import com.quadalor.app.viewmodel.address.ExchangeResultViewModel;

/**
 * 兑换结果
 */

public class DuiHuanSucessActivity extends BaseActivity<ExchangeResultBinding, ExchangeResultViewModel> {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    /**
     * The extra keys must match those read in createViewModel(). Both sizes travel as
     * already-formatted strings, not numbers.
     */
    public static void start(Context mContext, String name, String duiHuanSize, String woGuoSize) {
        Intent intent = new Intent(mContext, DuiHuanSucessActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("duiHuanSize", duiHuanSize);
        intent.putExtra("woGuoSize", woGuoSize);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dui_huan_jie_guo;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        // Together with onKeyDown() returning true, this stops an edge swipe from dismissing the
        // result screen.
        getSwipeBackLayout().setEnableGesture(false);
        ImmersionBar.setTitleBar(this, mBind.toolbar);
    }

    protected ExchangeResultViewModel createViewModel() {
        // Any extra that was not supplied arrives as null. For example, a launch that bypasses
        // start() hands the view model three nulls.
        return new ExchangeResultViewModel(getIntent().getStringExtra("name"),
                getIntent().getStringExtra("duiHuanSize"),
                getIntent().getStringExtra("woGuoSize"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key event that reaches onKeyDown, Back included, without calling super,
        // so no key press finishes this activity.
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }
}
