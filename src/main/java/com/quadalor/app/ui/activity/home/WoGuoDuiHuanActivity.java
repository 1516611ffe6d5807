/*
 * Opens the exchange page for one item id. start() stores the id as a long extra, and
 * createViewModel() reads it back to build ExchangeDetailViewModel. afterCreate() also attaches
 * SoftHideKeyBoardUtil to this activity before the toolbar setup.
 */
package com.quadalor.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.SoftHideKeyBoardUtil;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.WoGuoDuiHuanBinding;
import com.quadalor.app.viewmodel.address.ExchangeDetailViewModel;

/**
 * 兑换页面
 */
public class WoGuoDuiHuanActivity extends BaseActivity<WoGuoDuiHuanBinding, ExchangeDetailViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Passes the base activity a new ExchangeDetailViewModel that carries the id from the
        // launch intent.
        return createViewModel();
    }

    public static void start(Context mContext, long id) {
        Intent intent = new Intent(mContext, WoGuoDuiHuanActivity.class);
        // Stored as a long so getLongExtra() in createViewModel() finds it. An int under the same
        // key would read back as the default 0.
        intent.putExtra("id", id);
        mContext.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_guo_dui_huan;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        SoftHideKeyBoardUtil.assistActivity(this);
        ImmersionBar.setTitleBar(this, mBind.toolbar);
        // Follows setTitleBar(), so the menu is attached to the toolbar after it has been padded
        // below the status bar.
        initToolbarMenu(mBind.toolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar with dark text, falling back to a 0.2 alpha tint where dark text
        // is unsupported.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }


    protected ExchangeDetailViewModel createViewModel() {
        // If no id extra is present, the view model receives 0.
        return new ExchangeDetailViewModel(getIntent().getLongExtra("id", 0));
    }
}
