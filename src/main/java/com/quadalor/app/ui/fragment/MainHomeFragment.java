/*
 * Shows the home tab. A pull-to-refresh layout reloads a HomeViewModel; load-more is disabled.
 * Data loads only from the refresh gesture, not when the view is first created. The status bar
 * uses dark icons.
 */
package com.quadalor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.quadalor.com.common.base.BaseFragment;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadalor.app.R;
import com.quadalor.app.binding.HomeFragmentBinding;
import com.quadalor.app.viewmodel.home.HomeViewModel;

/**
 * Home页
 */
public class MainHomeFragment extends BaseFragment {
    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    /**
     * The first call turns off load-more on the layout; only the refresh listener then
     * reloads data.
     */
    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
        ((HomeFragmentBinding) mBind).refreshLayout.setEnableLoadmore(false);
        ((HomeFragmentBinding) mBind).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // The layout passed in is the one that triggered the refresh, and the delayed task is
            // posted on its view.
            @Override
            public void onRefresh(final RefreshLayout layout) {
                // reload one second after the refresh gesture, then finish it
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeViewModel) MainHomeFragment.this.mModel).onLoad();
                        // The refresh ends right after onLoad is called, not when its data
                        // arrives.
                        layout.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    /**
     * The cast in the refresh task expects mModel to be this HomeViewModel type, so an override
     * must keep it.
     */
    protected HomeViewModel createViewModel() {
        return new HomeViewModel();
    }

    /**
     * Runs the base setup first, then darkens the status bar font.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

}
