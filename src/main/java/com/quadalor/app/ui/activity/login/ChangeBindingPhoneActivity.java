/*
 * Screen for changing the bound phone number. start opens it with no extras, and the activity adds
 * no logic of its own beyond the ChangeBindingPhoneViewModel that createViewModel builds for
 * getModel. afterCreate reports app start to the Umeng push agent and fits the toolbar below a
 * transparent status bar with dark icons.
 */
package com.quadalor.app.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityChangeBindingPhoneBinding;
import com.quadalor.app.viewmodel.account.ChangeBindingPhoneViewModel;

public class ChangeBindingPhoneActivity extends BaseActivity {
    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeBindingPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_binding_phone;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //初始化统计分析配置类：
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((ActivityChangeBindingPhoneBinding) mBind).toolbar);
        // Wires the toolbar's menu and navigation through BaseActivity after ImmersionBar has
        // offset it.
        initToolbarMenu(((ActivityChangeBindingPhoneBinding) mBind).toolbar);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    protected ChangeBindingPhoneViewModel createViewModel() {
        // Takes no arguments, since start puts nothing into the intent.
        return new ChangeBindingPhoneViewModel();
    }
}
