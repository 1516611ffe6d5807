/*
 * Feedback screen: start opens it with no extras, getModel hands back a new FeedbackViewModel, and
 * afterCreate calls SoftHideKeyBoardUtil.assistActivity before styling the toolbar, while
 * initImmersionBar sets a transparent status bar with dark text.
 */
package com.quadalor.app.ui.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.SoftHideKeyBoardUtil;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityFeedbackBinding;
import com.quadalor.app.viewmodel.address2.FeedbackViewModel;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        // Receives the whole activity and runs before the toolbar is set up; no other screen in
        // this package makes this call.
        SoftHideKeyBoardUtil.assistActivity(this);

        ImmersionBar.setTitleBar(this, ((ActivityFeedbackBinding) mBind).toolbar);

        initToolbarMenu(((ActivityFeedbackBinding) mBind).toolbar);
    }

    protected FeedbackViewModel createViewModel() {
        return new FeedbackViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Settings chained on mImmersionBar take effect only when init() runs, so any new setting
        // belongs before that call.
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
