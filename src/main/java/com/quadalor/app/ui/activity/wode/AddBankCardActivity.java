/*
 * Add-bank-card screen. Besides the usual toolbar and status bar setup, afterCreate publishes the
 * screen through a static field and attaches BankCardTextWatcher to the card number field.
 * getModel supplies a new AddBankCardViewModel.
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
import com.quadalor.app.binding.AddBankCardBinding;
import com.quadalor.app.viewmodel.bankcard.AddBankCardViewModel;
import com.quadalor.app.widget.BankCardTextWatcher;

public class AddBankCardActivity extends BaseActivity {

    /**
     * Set to the current screen in afterCreate so code outside this class can reach it; each newly
     * created screen overwrites it.
     */
    public static AddBankCardActivity instance = null;

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddBankCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        instance = this;
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((AddBankCardBinding) mBind).toolbar);

        initToolbarMenu(((AddBankCardBinding) mBind).toolbar);

        // Attached once per created screen to the etCardNo field of the binding, after the toolbar
        // is ready.
        BankCardTextWatcher.bind(((AddBankCardBinding) mBind).etCardNo);
    }

    protected AddBankCardViewModel createViewModel() {
        return new AddBankCardViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
