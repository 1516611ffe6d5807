/*
 * Shows the finance tab. It pads its toolbar under the status bar and sets up the toolbar menu,
 * then asks a LiCaiViewModel to load data. It also switches the status bar to dark icons.
 */
package com.quadalor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.quadalor.com.common.base.BaseFragment;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.quadalor.app.R;
import com.quadalor.app.binding.FinanceFragmentBinding;
import com.quadalor.app.viewmodel.home.LiCaiViewModel;

/**
 * 理财
 */
public class MainFinanceFragment extends BaseFragment {
    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.finance_fragment;
    }

    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
        // Offsets the binding's toolbar under the status bar.
        ImmersionBar.setTitleBar(getActivity(), ((FinanceFragmentBinding) mBind).toolbar);
        initToolbarMenu((((FinanceFragmentBinding) mBind)).toolbar,false);
        //网络请求注入
        ((LiCaiViewModel) mModel).onLoad();
    }

    /**
     * The cast in afterCreate expects mModel to be this LiCaiViewModel type, so an override must
     * keep it. The model is built with the host activity.
     */
    protected LiCaiViewModel createViewModel() {
        return new LiCaiViewModel(getActivity());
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
