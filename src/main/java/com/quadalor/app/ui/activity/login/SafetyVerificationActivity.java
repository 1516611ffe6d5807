/*
 * Hosts the safety verification screen, backed by a PasswordVerifyViewModel. It reports app start
 * to the push agent and places its toolbar under a transparent status bar with dark icons.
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
import com.quadalor.app.binding.SafetyVerificationBinding;
import com.quadalor.app.viewmodel.account.PasswordVerifyViewModel;

public class SafetyVerificationActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        // Routes through the protected createViewModel, so overriding that method swaps the model.
        return createViewModel();
    }

    public static void start(Context context) {
        // Opens the screen with a bare explicit intent carrying no extras.
        Intent intent = new Intent(context, SafetyVerificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_verification;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Reports app start to the Umeng push agent each time this screen is created.
        PushAgent.getInstance(this).onAppStart();
        //重新初始化状态栏
        ImmersionBar.setTitleBar(this, ((SafetyVerificationBinding) mBind).toolbar);
        // Toolbar menu setup comes from BaseActivity and follows the title bar placement.
        initToolbarMenu(((SafetyVerificationBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons over a transparent bar, with 0.2f as the fallback alpha.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected PasswordVerifyViewModel createViewModel() {
        return new PasswordVerifyViewModel();
    }

}
