/*
 * Phone validation step of binding a bank card. launch stores the bank name, card number, ticket
 * and bank phone as extras, and createModel reads each one by key into a BindBankCardViewModel.
 * afterCreate also publishes the activity through the static instance field so other code can
 * reach it.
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
import com.quadalor.app.binding.ActivityValidatePhoneBinding;
import com.quadalor.app.viewmodel.bankcard.BindBankCardViewModel;

public class ValidatePhoneActivity extends BaseActivity {
    /**
     * Set in afterCreate to the most recently created screen; nothing in this class clears it.
     */
    public static ValidatePhoneActivity instance;

    @Override
    protected BaseViewModel getModel() {
        return createModel();
    }

    /**
     * Extras are keyed by name, so a null argument arrives as a null extra and is passed on to the
     * view model as null.
     */
    public static void launch(Context context,String bankName,String cardNumber,String ticket,String bankPhone) {
        Intent intent=new Intent(context,ValidatePhoneActivity.class);
        intent.putExtra("bankName",bankName);
        intent.putExtra("cardNumber",cardNumber);
        intent.putExtra("ticket",ticket);
        intent.putExtra("bankPhone",bankPhone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validate_phone;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Assigned before the rest of setup, so instance points at this screen as soon as
        // afterCreate begins.
        instance=this;
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((ActivityValidatePhoneBinding) mBind).toolbar);
        initToolbarMenu(((ActivityValidatePhoneBinding) mBind).toolbar);
    }
    protected BindBankCardViewModel createModel() {
        // The argument order is bankName, ticket, cardNumber, bankPhone, which differs from
        // launch's parameter order. Each value is read by key, but this order must match the
        // BindBankCardViewModel constructor.
        return new BindBankCardViewModel(getIntent().getStringExtra("bankName"),
                getIntent().getStringExtra("ticket"),
                getIntent().getStringExtra("cardNumber"),
                getIntent().getStringExtra("bankPhone"));
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
