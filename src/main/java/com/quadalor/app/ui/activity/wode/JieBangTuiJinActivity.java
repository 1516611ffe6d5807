/*
 * Screen built from five strings. start stores them as intent extras under their own names, and
 * createViewModel reads them back by the same keys into an UnbindPhoneViewModel. Layout, toolbar
 * and status bar setup follow the pattern of the other screens.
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
import com.quadalor.app.binding.JieBangTuiJinBinding;
import com.quadalor.app.viewmodel.bankcard.UnbindPhoneViewModel;

public class JieBangTuiJinActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    /**
     * Every argument, null included, is put as a String extra.
     */
    public static void start(Context context, String bankName, String cardNumber, String ticket, String bankPhone, String extension) {
        Intent starter = new Intent(context, JieBangTuiJinActivity.class);
        // Extras are matched by key, not by position, so the order of these puts doesn't matter;
        // each key must equal the one read in createViewModel.
        starter.putExtra("cardNumber",cardNumber);
        starter.putExtra("extension",extension);
        starter.putExtra("bankPhone",bankPhone);
        starter.putExtra("ticket",ticket);
        starter.putExtra("bankName",bankName);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jie_bang_tui_jin;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.setTitleBar(this, ((JieBangTuiJinBinding) mBind).toolbar);

        initToolbarMenu(((JieBangTuiJinBinding) mBind).toolbar);
    }

    protected UnbindPhoneViewModel createViewModel() {
        // The constructor takes ticket before cardNumber, while start takes cardNumber before
        // ticket; a missing extra arrives as null.
        return new UnbindPhoneViewModel(getIntent().getStringExtra("bankName"),
                getIntent().getStringExtra("ticket"),
                getIntent().getStringExtra("cardNumber"),
                getIntent().getStringExtra("bankPhone"),
                getIntent().getStringExtra("extension"));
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
