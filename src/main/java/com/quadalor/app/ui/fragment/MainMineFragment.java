/*
 * Shows the "mine" tab, backed by a MinePropertyViewModel. Data loads when the fragment resumes,
 * when it becomes visible, and one second after a pull-to-refresh. Each of these paths loads only
 * when the account is logged in. Any notification from the view model opens the settings screen.
 */
package com.quadalor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseFragment;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadalor.app.R;
import com.quadalor.app.binding.MineFragmentBinding;
import com.quadalor.app.ui.activity.set.SetActivity;
import com.quadalor.app.viewmodel.home.MinePropertyViewModel;

/**
 * 我的
 */
public class MainMineFragment extends BaseFragment {
    public static final int MINE_CODE = 1;

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void afterCreate(View view, @Nullable Bundle savedInstanceState) {
        // Offsets the binding's toolbar under the status bar; load-more is then disabled, so only
        // refresh reloads.
        ImmersionBar.setTitleBar(getActivity(), ((MineFragmentBinding) mBind).toolbar);//沉浸式状态栏
        ((MineFragmentBinding) mBind).refreshLayout.setEnableLoadmore(false);
        ((MineFragmentBinding) mBind).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout layout) {
                // Posted on the refreshing layout with a 1000 ms delay.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A logged-out user gets no request.
                        if (AccountManager.INSTANCE.isLogin()) {
                            ((MinePropertyViewModel) MainMineFragment.this.mModel).onLoad();
                        }
                        // This runs outside the login check, so the refresh indicator always
                        // stops, even with no request.
                        layout.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Reloads on every resume while logged in, for example after returning from the settings
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AccountManager.INSTANCE.isLogin()){
            ((MinePropertyViewModel) mModel).onLoad();
        }
    }

    /**
     * Also reloads when the fragment becomes visible. A resume and a visibility change together
     * can trigger two loads.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (AccountManager.INSTANCE.isLogin()) {
            ((MinePropertyViewModel) mModel).onLoad();
        }
    }

    /**
     * Every notification, whatever its data or messageType, starts SetActivity with this
     * fragment's context.
     */
    @Override
    public void onViewModelNotify(Bundle data, int messageType) {
        super.onViewModelNotify(data, messageType);
        SetActivity.start(getContext());
    }

    /**
     * The casts in this class expect mModel to be this type. It is built with the host activity.
     */
    protected MinePropertyViewModel createViewModel() {
        return new MinePropertyViewModel(getActivity());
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
