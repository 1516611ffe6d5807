/*
 * Shipping address screen with the same lifecycle as the address list. A ShippingAddressViewModel
 * is built through getModel and asked to load in every onResume, so its data is fetched again
 * whenever the screen returns to the foreground. Toolbar and transparent dark-text status bar
 * setup follow the other screens.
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
import com.quadalor.app.binding.ShippingAddressBinding;
import com.quadalor.app.viewmodel.address2.ShippingAddressViewModel;

public class ShippingAddressActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ShippingAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((ShippingAddressBinding) mBind).toolbar);

        initToolbarMenu(((ShippingAddressBinding) mBind).toolbar);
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
        ((ShippingAddressViewModel) mModel).onLoad();
    }

    protected ShippingAddressViewModel createViewModel() {
        // Protected factory, so a subclass can return a differently set up
        // ShippingAddressViewModel.
        return new ShippingAddressViewModel();
    }
}
