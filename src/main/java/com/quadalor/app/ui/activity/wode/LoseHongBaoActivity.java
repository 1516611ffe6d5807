/*
 * LoseHongBao screen: start opens it without extras, getModel returns a new LoseHongBaoViewModel,
 * and afterCreate and initImmersionBar set the activity_lose_hong_bao toolbar under a transparent
 * status bar with dark text.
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
import com.quadalor.app.binding.ActivityLoseHongBaoBinding;
import com.quadalor.app.viewmodel.bankcard.LoseHongBaoViewModel;

public class LoseHongBaoActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoseHongBaoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lose_hong_bao;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Tells the push agent the screen has started, before the toolbar is set up.
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((ActivityLoseHongBaoBinding) mBind).toolbar);

        // Menu setup comes after setTitleBar and works on the same toolbar from
        // ActivityLoseHongBaoBinding.
        initToolbarMenu(((ActivityLoseHongBaoBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected LoseHongBaoViewModel createViewModel() {
        // Protected, so a subclass can supply its own LoseHongBaoViewModel.
        return new LoseHongBaoViewModel();
    }
}
