/*
 * Shows the prize list for one category. start() passes a long id and a className as extras, and
 * createViewModel() reads both back into PrizeListViewModel. afterCreate() sets up the toolbar and
 * lays the list out as a two-column grid with small item spacing.
 */
package com.quadalor.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityShopListBinding;
import com.quadalor.app.helper.ShopSpaceItemDecoration;
import com.quadalor.app.viewmodel.address.PrizeListViewModel;

/**
 * 更多兑换列表（分类后的列表）
 */
public class WoGuoShopListActivity extends BaseActivity<ActivityShopListBinding, PrizeListViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Returns a new PrizeListViewModel carrying the category id and name from the launch
        // intent.
        return createViewModel();
    }

    /**
     * The id goes in as a long to match getLongExtra() in createViewModel(). className may be
     * null, and it reaches the view model unchanged.
     */
    public static void start(Context mContext, long id, String className) {
        Intent intent = new Intent(mContext, WoGuoShopListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("className", className);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_guo_shop_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        // Adds status-bar height as top padding to titleToolbar so it clears the transparent
        // status bar.
        ImmersionBar.setTitleBar(this, mBind.titleToolbar);
        initToolbarMenu(mBind.titleToolbar);

        int ShopSpaceItemDecoration2 = getResources().getDimensionPixelSize(R.dimen._1dp);
        // The 1dp resource is converted to whole pixels for the current density before being
        // passed as the spacing.
        mBind.recyclerView.addItemDecoration(new ShopSpaceItemDecoration(ShopSpaceItemDecoration2));

        // Two columns, filled row by row: items 0 and 1 share the first row, and item 4 starts the
        // third row in the left column.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        mBind.recyclerView.setLayoutManager(layoutManager2);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar with dark text, or a 0.2 alpha tint where dark text cannot be
        // shown.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    protected PrizeListViewModel createViewModel() {
        // A missing id becomes 0, and a missing className becomes null.
        return new PrizeListViewModel(getIntent().getLongExtra("id",0),getIntent().getStringExtra("className"));
    }

}
