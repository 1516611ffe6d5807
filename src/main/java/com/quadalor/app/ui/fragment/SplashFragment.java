/*
 * Shows the splash layout, backed by a GuideViewModel, with no view setup after creation.
 */
package com.quadalor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.quadalor.com.common.base.BaseFragment;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.GuideViewModel;

public class SplashFragment extends BaseFragment {
    /**
     * Delegates to createViewModel so a subclass can swap the model.
     */
    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }


    /**
     * Takes no arguments; the fragment needs no bundle.
     */
    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_fragment;
    }

    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Returns a new GuideViewModel each call.
     */
    protected GuideViewModel createViewModel() {
        return new GuideViewModel();
    }

}
