/*
 * Hosts the registration screen with a RegisterViewModel, a toolbar under a transparent status bar
 * and a push-agent start report. Unlike the login screen, it leaves swipe-back on and hands itself
 * to SoftHideKeyBoardUtil.
 */
package com.quadalor.app.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.SoftHideKeyBoardUtil;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityRegisterBinding;
import com.quadalor.app.viewmodel.account.RegisterViewModel;

public class RegisterActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        // Delegates to the protected createViewModel, which subclasses may override.
        return createViewModel();
    }

    public static void start(Context context) {
        // Plain explicit intent with no extras or flags.
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        // Passes this activity to SoftHideKeyBoardUtil for soft-keyboard handling, after the push
        // report.
        SoftHideKeyBoardUtil.assistActivity(this);
        //重新初始化状态栏
        ImmersionBar.setTitleBar(this, ((ActivityRegisterBinding) mBind).toolbar);
        // The toolbar is set as title bar before its menu is set up by the base class.
        initToolbarMenu(((ActivityRegisterBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar with dark icons, using 0.2f as the fallback alpha.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected RegisterViewModel createViewModel() {
        return new RegisterViewModel();
    }

}
