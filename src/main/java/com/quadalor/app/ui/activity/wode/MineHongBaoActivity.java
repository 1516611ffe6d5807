/*
 * Shows the user's red-packet screen: it opens with no extras, builds a fresh HongBaoViewModel for
 * the base activity and inflates activity_mine_hong_bao. After creation it reports the app start
 * to the push agent, fits the toolbar under the status bar and hands the toolbar to
 * initToolbarMenu.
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
import com.quadalor.app.binding.MineHongBaoBinding;
import com.quadalor.app.viewmodel.bankcard.HongBaoViewModel;

/**
 * 我的红包
 */
public class MineHongBaoActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, MineHongBaoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_hong_bao;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((MineHongBaoBinding) mBind).toolbar);
        initToolbarMenu(((MineHongBaoBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup first, then layers a transparent status bar with dark icons onto the
        // same mImmersionBar; nothing in this chain takes effect until init() is called at the
        // end.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected HongBaoViewModel createViewModel() {
        return new HongBaoViewModel();
    }
}
