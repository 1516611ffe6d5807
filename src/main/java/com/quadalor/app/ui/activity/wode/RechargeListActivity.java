/*
 * Lists the user's recharge records. It supplies a new RechargeListViewModel and the
 * activity_recharge_list layout. After creation it reports the app start to the push agent, sets
 * up the toolbar and then calls onLoad on mModel, so the first load starts as soon as the screen
 * is built. The cast there relies on mModel being a RechargeListViewModel like the one
 * createViewModel returns.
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
import com.quadalor.app.binding.RechargeListBinding;
import com.quadalor.app.viewmodel.bankcard.RechargeListViewModel;

/**
 * 充值记录
 */
public class RechargeListActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, RechargeListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_list;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((RechargeListBinding) mBind).toolbar);
        initToolbarMenu(((RechargeListBinding) mBind).toolbar);
        ((RechargeListViewModel)mModel).onLoad();
    }

    /**
     * Returns a new instance on each call.
     */
    protected RechargeListViewModel createViewModel() {
        return new RechargeListViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
