/*
 * Opens the coupon picker. start puts the amount, the project id and the currently chosen
 * jiaXiQuanId into the intent as strings. createViewModel hands those three extras to
 * CouponSelectViewModel, which getModel gives to BaseActivity. afterCreate only reports app start
 * to the Umeng push agent and fits the toolbar under the transparent status bar set in
 * initImmersionBar.
 */
package com.quadalor.app.ui.activity.licai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivitySelectCouponBinding;
import com.quadalor.app.viewmodel.licai.CouponSelectViewModel;

public class SelectCouponActivity extends BaseActivity {
    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    /**
     * All three values travel as strings under fixed keys that createViewModel reads back; any
     * value passed as null arrives as null.
     */
    public static void start(Context context, String money, String projectId, String jiaXiQuanId) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("projectId", projectId);
        intent.putExtra("jiaXiQuanId", jiaXiQuanId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //初始化统计分析配置类：
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((ActivitySelectCouponBinding) mBind).toolbar);
        initToolbarMenu(((ActivitySelectCouponBinding) mBind).toolbar);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected CouponSelectViewModel createViewModel() {
        // The argument order is money, projectId, jiaXiQuanId, matching the keys written in start.
        return new CouponSelectViewModel(getIntent().getStringExtra("money"),getIntent().getStringExtra("projectId"),getIntent().getStringExtra("jiaXiQuanId"));
    }
}
