/*
 * Hosts the login screen: it supplies the layout and a LoginViewModel and sets up the toolbar
 * under a transparent status bar. On creation it records itself in the static instance, reports
 * app start to the Umeng push agent and turns off swipe-back. The register button's text is
 * underlined.
 */
package com.quadalor.app.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityLoginBinding;
import com.quadalor.app.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity {

    /**
     * Assigned only in afterCreate by this class, so it holds the most recently created login
     * screen.
     */
    public static LoginActivity instance;

    @Override
    protected BaseViewModel getModel() {
        // Goes through createViewModel, so a subclass overriding that method changes the model
        // used.
        return createViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        instance = this;
        // Lets the Umeng push agent record that the app has started from this screen.
        PushAgent.getInstance(this).onAppStart();
        //关闭左滑返回
        getSwipeBackLayout().setEnableGesture(false);
        //重新初始化状态栏
        ImmersionBar.setTitleBar(this, ((ActivityLoginBinding) mBind).toolbar);
        // Sets the toolbar as the title bar first, so it sits below the transparent status bar.
        initToolbarMenu(((ActivityLoginBinding) mBind).toolbar);
        //下划线
        ((ActivityLoginBinding) mBind).registerButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons; 0.2f is the status bar alpha ImmersionBar falls back on where
        // dark icons are unsupported.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected LoginViewModel createViewModel() {
        return new LoginViewModel();
    }

}
