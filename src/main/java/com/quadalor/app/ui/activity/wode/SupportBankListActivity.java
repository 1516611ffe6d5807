/*
 * Screen for supported banks. It sets up the push agent, the toolbar and a transparent status bar,
 * and it pairs the layout with a new SelectBankViewModel. launch passes no extras, so nothing here
 * reads the intent.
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
import com.quadalor.app.binding.SupportBankListBinding;
import com.quadalor.app.viewmodel.bankcard.SelectBankViewModel;

public class SupportBankListActivity extends BaseActivity {
    @Override
    protected BaseViewModel getModel() {
        // Returns a new SelectBankViewModel on each call.
        return createModel();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SupportBankListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support_bank_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Reports the app start to the push agent before the toolbar is set up, as the other
        // screens do.
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((SupportBankListBinding) mBind).toolbar);
        initToolbarMenu(((SupportBankListBinding) mBind).toolbar);
    }

    protected SelectBankViewModel createModel() {
        return new SelectBankViewModel();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
