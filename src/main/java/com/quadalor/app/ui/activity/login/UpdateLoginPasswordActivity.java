/*
 * Hosts the screen for changing the login password, backed by a ChangePasswordViewModel. On
 * creation it reports app start to the push agent and fits its toolbar under a transparent status
 * bar with dark icons.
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
import com.quadalor.app.binding.ActivityUpdateLoginPasswordBinding;
import com.quadalor.app.viewmodel.account.ChangePasswordViewModel;

public class UpdateLoginPasswordActivity extends BaseActivity {
    @Override
    protected BaseViewModel getModel() {
        // Obtains the model from createViewModel, so a subclass can substitute another one.
        return createViewModel();
    }

    public static void start(Context context) {
        // Starts the screen with an explicit intent that carries no data.
        Intent intent = new Intent(context, UpdateLoginPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_login_password;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Tells the Umeng push agent the app started, as the other account screens do.
        PushAgent.getInstance(this).onAppStart();
        //重新初始化状态栏
        ImmersionBar.setTitleBar(this, ((ActivityUpdateLoginPasswordBinding) mBind).toolbar);
        // Places the toolbar as the title bar, then lets BaseActivity attach its menu.
        initToolbarMenu(((ActivityUpdateLoginPasswordBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar with dark icons, and 0.2f as the fallback alpha.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected ChangePasswordViewModel createViewModel() {
        return new ChangePasswordViewModel();
    }
}
