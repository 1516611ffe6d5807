/*
 * Runs the shop home screen backed by FruitShopViewModel. afterCreate() requests a load and then
 * configures three lists: the first snaps to items, the other two skip nested scrolling, none
 * takes focus in touch mode, and the second and third get different item spacing. onNewIntent()
 * reloads the data when an existing instance receives an intent whose pos extra is 1.
 */
package com.quadalor.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearSnapHelper;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.binding.ActivityShopBinding;
import com.quadalor.app.helper.ShopSpaceItemDecoration;
import com.quadalor.app.viewmodel.address.FruitShopViewModel;

/**
 * 商城首页
 */
public class WoGuoShopActivity extends BaseActivity<ActivityShopBinding, FruitShopViewModel> {

    @Override
    protected BaseViewModel getModel() {
        // Supplies a new FruitShopViewModel created by createViewModel().
        return createViewModel();
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, WoGuoShopActivity.class));
    }

    /**
     * Stores position under the same pos key that onNewIntent() checks. Only 1 leads to a reload
     * there. start() sets no pos, which reads as 0.
     */
    public static void startAtPosition(Context mContext, int position) {
        Intent intent = new Intent(mContext, WoGuoShopActivity.class);
        intent.putExtra("pos", position);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_guo_shop;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, mBind.titleToolbar);
        initToolbarMenu(mBind.titleToolbar);
        // The load is requested before the lists are configured below, right after the toolbar is
        // set up.
        mModel.onLoad();

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // After a fling or drag, the first list settles with an item aligned to its centre instead
        // of stopping part-way between items.
        snapHelper.attachToRecyclerView(mBind.firstRecyclerView);

        // These two lists take no part in nested scrolling, so their scrolls are not dispatched to
        // a nested-scrolling parent.
        mBind.secondRecyclerView.setNestedScrollingEnabled(false);
        mBind.thirdRecyclerView.setNestedScrollingEnabled(false);

        // Stops the lists from taking focus in touch mode, where a focused list can pull an
        // enclosing scroll container to itself when it lays out.
        mBind.firstRecyclerView.setFocusableInTouchMode(false);
        mBind.secondRecyclerView.setFocusableInTouchMode(false);
        mBind.thirdRecyclerView.setFocusableInTouchMode(false);

        // Dimension resources are converted to whole pixels for the current density. For example,
        // a 10dp value on a density-3.0 screen gives 30, and 1dp gives 3.
        int ShopSpaceItemDecoration1 = getResources().getDimensionPixelSize(R.dimen._10dp);
        int ShopSpaceItemDecoration2 = getResources().getDimensionPixelSize(R.dimen._1dp);
        mBind.secondRecyclerView.addItemDecoration(new ShopSpaceItemDecoration(ShopSpaceItemDecoration1));
        // The second list is spaced with the larger dimension and the third with the smaller one.
        mBind.thirdRecyclerView.addItemDecoration(new ShopSpaceItemDecoration(ShopSpaceItemDecoration2));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads pos from the newly delivered intent, not from getIntent(). A missing extra counts
        // as 0, so nothing reloads. A pos of 2 is ignored as well.
        int position = intent.getIntExtra("pos", 0);
        if (position == 1) {
            mModel.onLoad();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied after the base setup: a transparent status bar with dark text, or a 0.2 alpha
        // tint where dark text is unsupported.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    protected FruitShopViewModel createViewModel() {
        return new FruitShopViewModel();
    }

}
