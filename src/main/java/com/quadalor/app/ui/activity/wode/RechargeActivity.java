/*
 * Hosts the recharge screen. Started with no extras, it supplies a new RechargeViewModel and the
 * activity_recharge layout. After creation it reports the app start, applies SoftHideKeyBoardUtil
 * to this activity, sets up the toolbar and marks the tip text as selected.
 */
package com.quadalor.app.ui.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.SoftHideKeyBoardUtil;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.RechargeActivityBinding;
import com.quadalor.app.viewmodel.bankcard.RechargeViewModel;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, RechargeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        SoftHideKeyBoardUtil.assistActivity(this);
        ImmersionBar.setTitleBar(this, ((RechargeActivityBinding) mBind).toolbar);
        initToolbarMenu(((RechargeActivityBinding) mBind).toolbar);
        ((RechargeActivityBinding) mBind).tipText.setSelected(true);
    }

    /**
     * Each call returns a new RechargeViewModel; getModel simply forwards here, and because the
     * method is protected a subclass can override it to supply a different model.
     */
    protected RechargeViewModel createViewModel() {
        return new RechargeViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The transparent bar and dark icons are added on top of the base class's settings and
        // only take effect on the final init() call.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
