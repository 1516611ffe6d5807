/*
 * Shows the find-project tab. Its toolbar is placed under the status bar and menu setup runs. An
 * ActivityViewModel is then asked to load once the view exists, and the status bar uses dark
 * icons.
 */
package com.quadalor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.quadalor.com.common.base.BaseFragment;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.quadalor.app.R;
import com.quadalor.app.binding.FindFragmentBinding;
import com.quadalor.app.viewmodel.home.ActivityViewModel;

/**
 * 找项目
 */
public class MainFindFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.find_fragment;
    }

    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
        // Offsets the binding's toolbar under the status bar.
        ImmersionBar.setTitleBar(getActivity(), ((FindFragmentBinding) mBind).toolbar);
        initToolbarMenu((((FindFragmentBinding) mBind)).toolbar,false);
        //网络请求注入
        ((ActivityViewModel) mModel).onLoad();
    }

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    /**
     * The cast in afterCreate expects mModel to be this ActivityViewModel type, so an override
     * must keep it.
     */
    protected ActivityViewModel createViewModel() {
        return new ActivityViewModel();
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
