/*
 * Shows a list of bank cards in a RecyclerView. afterCreate sets up the toolbar and a linear
 * layout manager. When the base class delivers state BANK_LIST_STATE to onViewModelNotify, a
 * BankAdapter is built around the cards held by the BankCardListViewModel and attached.
 */
package com.quadalor.app.ui.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.adapter.BankAdapter;
import com.quadalor.app.binding.ActivitySelectBankBinding;
import com.quadalor.app.viewmodel.bankcard.BankCardListViewModel;

public class SelectBankActivity extends BaseActivity {
    /**
     * Compared against the state argument of onViewModelNotify, and must equal the code the view
     * model reports when its card list is ready.
     */
    public static final int BANK_LIST_STATE=0;
    @Override
    protected BaseViewModel getModel() {
        // The cast of mModel to BankCardListViewModel in onViewModelNotify depends on this
        // returning that type.
        return createModel();
    }

    public static void launch(Context context) {
        Intent intent=new Intent(context,SelectBankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((ActivitySelectBankBinding) mBind).toolbar);
        initToolbarMenu(((ActivitySelectBankBinding) mBind).toolbar);
        setupRecyclerView();
    }

    /**
     * The layout manager is set up front, so an adapter attached on any later notification can lay
     * out at once.
     */
    private void setupRecyclerView()
    {
        ((ActivitySelectBankBinding) mBind).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onViewModelNotify(Bundle bundle,int state) {
        super.onViewModelNotify(bundle, state);
        // Other state codes are left to the super call only.
        switch (state){
            case BANK_LIST_STATE:
                // Every BANK_LIST_STATE notification replaces the previous adapter with a new one
                // over the model's current cards.
                BankAdapter adapter=new BankAdapter();
                adapter.setResultBeen(((BankCardListViewModel) mModel).cards);
                ((ActivitySelectBankBinding) mBind).recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
        }
    }
    protected BankCardListViewModel createModel() {
        return new BankCardListViewModel();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
