/*
 * Asset details screen: start opens it with no extras, getModel returns a new
 * PropertyDetailViewModel, and afterCreate and initImmersionBar give it the shared toolbar and a
 * transparent dark-text status bar.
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
import com.quadalor.app.binding.ActivityAssetDetailsBinding;
import com.quadalor.app.viewmodel.bankcard.PropertyDetailViewModel;

public class AssetDetailsActivity extends BaseActivity {

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AssetDetailsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_details;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();

        // Pads the toolbar for the transparent status bar; the cast needs mBind to be
        // ActivityAssetDetailsBinding, matching activity_asset_details.
        ImmersionBar.setTitleBar(this, ((ActivityAssetDetailsBinding) mBind).toolbar);

        initToolbarMenu(((ActivityAssetDetailsBinding) mBind).toolbar);
    }

    protected PropertyDetailViewModel createViewModel() {
        return new PropertyDetailViewModel();
    }

    @Override
    protected void initImmersionBar() {
        // super runs first, so the chain below builds on whatever the base class set on
        // mImmersionBar.
        super.initImmersionBar();

        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
