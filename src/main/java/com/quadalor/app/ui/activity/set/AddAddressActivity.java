/*
 * Screen pairing the activity_add_address layout with a fresh AddAddressViewModel, opened by start
 * with no extras; afterCreate fits the toolbar under the status bar and hooks up its menu, while
 * initImmersionBar makes the status bar transparent with dark text.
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
import com.quadalor.app.binding.ActivityAddAddressBinding;
import com.quadalor.app.viewmodel.address2.AddAddressViewModel;

public class AddAddressActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        // Delegates to createViewModel, which is protected, so a subclass can override it to
        // supply a differently built AddAddressViewModel.
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        // The cast only holds while the layout from getLayoutId generates
        // ActivityAddAddressBinding; setTitleBar gives the toolbar room below the transparent
        // status bar.
        ImmersionBar.setTitleBar(this, ((ActivityAddAddressBinding) mBind).toolbar);
        initToolbarMenu(((ActivityAddAddressBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected AddAddressViewModel createViewModel() {
        return new AddAddressViewModel();
    }
}
