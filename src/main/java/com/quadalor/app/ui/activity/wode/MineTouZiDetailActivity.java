/*
 * Shows details of one investment project. start() puts the project id into the intent under the
 * key id, and createViewModel reads it back to build the InvestDetailViewModel, so both sides must
 * use the same key. After creation it reports the app start to the push agent and sets up the
 * toolbar.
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
import com.quadalor.app.binding.InvestmentDetailBinding;
import com.quadalor.app.viewmodel.bankcard.InvestDetailViewModel;

/**
 * 项目详情
 */
public class MineTouZiDetailActivity extends BaseActivity {
    public static void start(Context context, String projectId) {
        Intent starter = new Intent(context, MineTouZiDetailActivity.class);
        starter.putExtra("id", projectId);
        context.startActivity(starter);
    }

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_tou_zi_detail;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((InvestmentDetailBinding) mBind).toolbar);
        initToolbarMenu(((InvestmentDetailBinding) mBind).toolbar);
    }

    protected InvestDetailViewModel createViewModel() {
        // getStringExtra returns null when the activity is started without the id extra, for
        // example by an intent not built through start().
        return new InvestDetailViewModel(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
