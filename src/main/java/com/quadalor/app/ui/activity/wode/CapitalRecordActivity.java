/*
 * Capital record screen that builds a CapitalRecordViewModel through getModel and uses the
 * activity_capital_record layout. Its toolbar gets a custom back icon and sits under a transparent
 * status bar with dark text.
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
import com.quadalor.app.binding.CapitalRecordActivityBinding;
import com.quadalor.app.viewmodel.bankcard.CapitalRecordViewModel;

public class CapitalRecordActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CapitalRecordActivity.class);
        // No extras are passed; the screen needs nothing but the context.
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capital_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((CapitalRecordActivityBinding) mBind).toolbar);

        // The custom navigation icon is set after this call, so it replaces any icon this menu
        // setup puts on the toolbar.
        initToolbarMenu(((CapitalRecordActivityBinding) mBind).toolbar);

        ((CapitalRecordActivityBinding) mBind).toolbar.setNavigationIcon(R.mipmap.mine_tou_zi_fan_hui);
    }

    /**
     * Protected, so a subclass can return its own CapitalRecordViewModel; getModel is the caller.
     */
    protected CapitalRecordViewModel createViewModel() {
        return new CapitalRecordViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
