/*
 * Shows the invite-friends count screen. start() opens it with no extras,
 * InviteFriendsListViewModel provides its data, and afterCreate() sets up the toolbar under a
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
import com.quadalor.app.binding.ActivityInviteFriendCountBinding;
import com.quadalor.app.viewmodel.address.InviteFriendsListViewModel;

public class InviteFriendCountActivity extends BaseActivity<ActivityInviteFriendCountBinding, InviteFriendsListViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Returns a new InviteFriendsListViewModel from createViewModel(). The launch intent
        // carries nothing for it.
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, InviteFriendCountActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend_count;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Tells Umeng's push agent the app started from this screen, a call that agent expects
        // from each activity.
        PushAgent.getInstance(this).onAppStart();
        // Top padding equal to the status-bar height keeps the toolbar clear of the transparent
        // bar.
        ImmersionBar.setTitleBar(this, mBind.toolbar);
        initToolbarMenu(mBind.toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text on a transparent bar. Devices that cannot darken the text get a 0.2
        // alpha tint instead.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    protected InviteFriendsListViewModel createViewModel() {
        return new InviteFriendsListViewModel();
    }

}
