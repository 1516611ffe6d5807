/*
 * LoseCoupon screen: start opens it with no extras, getModel returns a new LoseCouponViewModel,
 * and the activity_lose_coupon toolbar is fitted under a transparent status bar with dark text.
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
import com.quadalor.app.binding.ActivityLoseCouponBinding;
import com.quadalor.app.viewmodel.bankcard.LoseCouponViewModel;

public class LoseCouponActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoseCouponActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lose_coupon;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        // setTitleBar is given the toolbar from the binding, so the layout must define a view with
        // that id.
        ImmersionBar.setTitleBar(this, ((ActivityLoseCouponBinding) mBind).toolbar);

        initToolbarMenu(((ActivityLoseCouponBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // init() applies the chain; settings added after it don't apply until init runs again.
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected LoseCouponViewModel createViewModel() {
        // Each call makes a new model; getModel is its only caller in this class.
        return new LoseCouponViewModel();
    }
}
