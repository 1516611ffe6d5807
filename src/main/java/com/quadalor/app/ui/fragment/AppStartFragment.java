/*
 * Shows the app start layout, backed by a SplashViewModel, and wires a click handler onto its
 * image view through the data binding.
 */
package com.quadalor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.quadalor.com.common.base.BaseFragment;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;
import com.quadalor.app.binding.AppStartFragmentBinding;
import com.quadalor.app.viewmodel.SplashViewModel;

public class AppStartFragment extends BaseFragment {
    /**
     * Delegates to createViewModel so a subclass can swap the model type.
     */
    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }


    /**
     * Takes no arguments; the fragment needs no bundle.
     */
    public static AppStartFragment newInstance() {
        return new AppStartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_start_fragment;
    }

    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
        ((AppStartFragmentBinding) mBind).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * A subclass override must still return a SplashViewModel-compatible type.
     */
    protected SplashViewModel createViewModel() {
        return new SplashViewModel();
    }

}
