/*
 * Address list screen: start opens it with no extras, createViewModel supplies an
 * AddressListViewModel, and onResume asks that model to load. The list is therefore fetched when
 * the screen first appears and again each time it returns to the foreground. Layout, toolbar and
 * status bar setup match the other screens.
 */
package com.quadalor.app.ui.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.SelectAddressBinding;
import com.quadalor.app.viewmodel.address2.AddressListViewModel;

public class SelectAddressActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SelectAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((SelectAddressBinding) mBind).toolbar);

        initToolbarMenu(((SelectAddressBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();

        ((AddressListViewModel) mModel).onLoad();
    }

    protected AddressListViewModel createViewModel() {
        return new AddressListViewModel();
    }
}
