/*
 * Navigator for the signed-out state. All seven methods ignore which screen was asked for and open
 * LoginActivity with the given context. NavigationManager starts with this one, so every route
 * leads to login until setNavigator replaces it.
 */
package com.quadalor.app.dialog;

import android.content.Context;

import com.quadalor.app.ui.activity.login.LoginActivity;

/**
 * 未登录页面跳转
 */

public class LoginNavigator implements Navigator {
    @Override
    public void openWoGuoShop(Context mContext) {
        LoginActivity.start(mContext);
    }

    @Override
    public void openInviteFriends(Context mContext) {
        LoginActivity.start(mContext);
    }

    @Override
    public void openCoupon(Context mContext) {
        LoginActivity.start(mContext);
    }

    @Override
    public void openHongBao(Context mContext) {
        LoginActivity.start(mContext);
    }

    @Override
    public void openCapitalRecord(Context mContext) {
        LoginActivity.start(mContext);
    }

    @Override
    public void openInvestment(Context mContext) {
        LoginActivity.start(mContext);
    }

    @Override
    public void openSelectBank(Context mContext) {
        LoginActivity.start(mContext);
    }
}
