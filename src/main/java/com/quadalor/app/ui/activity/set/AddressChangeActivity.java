/*
 * Edit screen for one address. start writes the chosen AddressListBean.ResultBean into the intent
 * as a string, and createViewModel reads that string back to build an EditAddressViewModel, so the
 * intent key ties the two methods together. The rest sets up the layout, the toolbar and a
 * transparent status bar with dark text.
 */
package com.quadalor.app.ui.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.utils.JsonUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.AddressChangeBinding;
import com.quadalor.app.bean.AddressListBean;
import com.quadalor.app.viewmodel.address2.EditAddressViewModel;

public class AddressChangeActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context, AddressListBean.ResultBean resultBean ) {
        Intent starter = new Intent(context, AddressChangeActivity.class);
        // The key "resultBean" must match the one read in createViewModel, or the view model
        // receives null instead of the bean.
        starter.putExtra("resultBean",JsonUtils.toJson(resultBean));
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_change;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((AddressChangeBinding) mBind).toolbar);

        initToolbarMenu(((AddressChangeBinding) mBind).toolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected EditAddressViewModel createViewModel() {
        // If the screen is opened without start, the extra is absent and getStringExtra hands the
        // view model null.
        return new EditAddressViewModel(getIntent().getStringExtra("resultBean"));
    }
}
