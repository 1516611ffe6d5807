/*
 * Withdrawal records list. afterCreate sets up the push agent and the toolbar, then asks the
 * WithdrawRecordViewModel created by getModel to load its records. launch passes no extras, so the
 * model gets all its input from its own load.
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
import com.quadalor.app.binding.ActivityWithdrawListBinding;
import com.quadalor.app.viewmodel.bankcard.WithdrawRecordViewModel;

public class WithdrawListActivity extends BaseActivity {
    @Override
    protected BaseViewModel getModel() {
        // Must return a WithdrawRecordViewModel, because afterCreate casts mModel to that type
        // before calling onLoad.
        return createModel();
    }

    public static void launch(Context context) {
        Intent intent=new Intent(context,WithdrawListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((ActivityWithdrawListBinding) mBind).toolbar);
        // The toolbar is set up before the model's onLoad, so loading starts only once the screen
        // is in place.
        initToolbarMenu(((ActivityWithdrawListBinding) mBind).toolbar);
        ((WithdrawRecordViewModel) mModel).onLoad();
    }
    /**
     * Takes no intent data, so every launch starts from an empty model.
     */
    protected WithdrawRecordViewModel createModel() {
        return new WithdrawRecordViewModel();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
