/*
 * Shows the welfare screen backed by MyFruitViewModel. start() launches it with no extras, and
 * afterCreate() reports the start to Umeng and fits the toolbar below a transparent status bar.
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
import com.quadalor.app.binding.ActivityWoGuoWealBinding;
import com.quadalor.app.viewmodel.address.MyFruitViewModel;

/**
 * 我国福利
 */
public class WoGuoWealActivity extends BaseActivity<ActivityWoGuoWealBinding, MyFruitViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Delegates to createViewModel(), which builds a new MyFruitViewModel without any launch
        // data.
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, WoGuoWealActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_guo_weal;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Umeng's push agent expects this start report in each activity for its statistics.
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, mBind.toolbar);
        // Runs after the toolbar has been padded by the status-bar height, so the menu is attached
        // to the positioned toolbar.
        initToolbarMenu(mBind.toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup: a transparent bar with dark text, falling back to a 0.2 alpha tint
        // where dark text is unsupported.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    protected MyFruitViewModel createViewModel() {
        return new MyFruitViewModel();
    }

}
