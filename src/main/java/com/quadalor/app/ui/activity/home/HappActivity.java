/*
 * Opens the activity_happ screen backed by GoodLuckyViewModel. start() launches it without extras,
 * and afterCreate() fits the title toolbar below the transparent status bar and attaches a
 * listener to the start button.
 */
package com.quadalor.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityHappBinding;
import com.quadalor.app.viewmodel.address.GoodLuckyViewModel;

public class HappActivity extends BaseActivity<ActivityHappBinding, GoodLuckyViewModel> {

    private boolean idle = true;

    @Override
    protected BaseViewModel getModel() {
        // Delegates to createViewModel(), so a subclass can substitute another GoodLuckyViewModel
        // by overriding that one method.
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, HappActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_happ;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Called after the base setup so these status-bar settings take effect: transparent, with
        // dark text or a 0.2 alpha tint where dark text is unsupported.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Notifies Umeng's push agent that the app started here, as its push statistics expect
        // from each activity.
        PushAgent.getInstance(this).onAppStart();
        // This layout names its toolbar titleToolbar. It receives status-bar-height top padding
        // and is then handed to initToolbarMenu().
        ImmersionBar.setTitleBar(this, mBind.titleToolbar);
        initToolbarMenu(mBind.titleToolbar);
        mBind.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击暂无响应
            }
        });
    }


    protected GoodLuckyViewModel createViewModel() {
        return new GoodLuckyViewModel();
    }

}
