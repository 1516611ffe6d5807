/*
 * Shows the friend-invitation screen. start() launches it without extras, InviteViewModel backs
 * the layout, and afterCreate() registers the start with Umeng and sets up the toolbar beneath a
 * transparent status bar.
 */
package com.quadalor.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityInviteFriendsBinding;
import com.quadalor.app.viewmodel.address.InviteViewModel;

public class InviteFriendsActivity extends BaseActivity<ActivityInviteFriendsBinding,InviteViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // The base activity gets its view model here. Each call constructs a new InviteViewModel
        // through createViewModel().
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, InviteFriendsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Umeng's push agent expects this start report from each activity for its launch
        // statistics.
        PushAgent.getInstance(this).onAppStart();
        // The toolbar is padded below the transparent status bar.
        ImmersionBar.setTitleBar(this,mBind.toolbar);
        // Runs after the toolbar has been padded, so the menu is set up on the already-positioned
        // toolbar.
        initToolbarMenu(mBind.toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after super.initImmersionBar(): a transparent bar with dark text, or a 0.2 alpha
        // tint where dark text cannot be rendered.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    protected InviteViewModel createViewModel() {
        return new InviteViewModel();
    }

}
