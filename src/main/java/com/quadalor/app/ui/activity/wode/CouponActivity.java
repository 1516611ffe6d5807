/*
 * Coupon screen: start opens it without extras, getModel returns a fresh UsableCouponViewModel,
 * and afterCreate and initImmersionBar place the activity_coupon toolbar under a transparent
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
import com.quadalor.app.binding.ActivityCouponBinding;
import com.quadalor.app.viewmodel.bankcard.UsableCouponViewModel;

public class CouponActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CouponActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The push agent is told of the start before the binding is touched.
        PushAgent.getInstance(this).onAppStart();

        // The cast requires the layout from getLayoutId to produce ActivityCouponBinding.
        ImmersionBar.setTitleBar(this, ((ActivityCouponBinding) mBind).toolbar);

        initToolbarMenu(((ActivityCouponBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Gives dark status bar text on a transparent bar; 0.2f darkens the bar where dark text
        // isn't available.
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected UsableCouponViewModel createViewModel() {
        return new UsableCouponViewModel();
    }
}
