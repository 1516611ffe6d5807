/*
 * Base fragment that builds its view through data binding and calls onVisible each time the page
 * becomes visible. Visibility can change through a ViewPager (setUserVisibleHint) or through show
 * and hide (onHiddenChanged). mViewCreated is set after afterCreate and cleared in onDestroyView,
 * so visibility changes only act while a view exists. The model is created once per fragment and
 * kept across view rebuilds. The binding is recreated and unbound with each view, and the model
 * and status bar are released only in onDestroy.
 */
package app.quadalor.com.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.R;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Fragment 基类: 布局经 data binding 加载, ViewModel 绑定到变量 10; 每次对用户可见时调用 onVisible
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment
        implements BaseViewModel.OnViewModelNotifyListener {

    protected B mBind;
    protected VM mModel;
    protected ImmersionBar mImmersionBar;
    private boolean mViewCreated;

    protected abstract BaseViewModel getModel();

    protected abstract int getLayoutId();

    protected abstract void afterCreate(View view, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // 视图重建 (如 ViewPager 回收后) 时沿用原来的 ViewModel
        if (mModel == null) {
            mModel = (VM) getModel();
            if (mModel != null) {
                mModel.setOnViewModelNotifyListener(this);
            }
        }
        mBind.setVariable(10, mModel);
        return mBind.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(view, savedInstanceState);
        // Set after afterCreate so that onVisible never runs before the subclass has set up its
        // views.
        mViewCreated = true;
        // Both checks are needed: a ViewPager page can be created while it is not the current page
        // (hint false), and a fragment can be added hidden (isHidden true).
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is ignored here; onViewCreated reads the
        // current hint itself.
        if (isVisibleToUser && mViewCreated) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mViewCreated) {
            onVisible();
        }
    }

    /**
     * 对用户可见时: 设置该页的状态栏
     */
    protected void onVisible() {
        initImmersionBar();
    }

    /**
     * 子类调用 super 后用 mImmersionBar 设置状态栏并 init()
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * showBack 为 true 时显示返回按钮, 点击关闭所在的 Activity
     */
    protected void initToolbarMenu(Toolbar toolbar, boolean showBack) {
        if (showBack) {
            toolbar.setNavigationIcon(R.mipmap.ic_nav_icon_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public void onViewModelNotify(Bundle data, int code) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before any new view is built, so hint and hidden changes in between do not call
        // onVisible on a view that no longer exists.
        mViewCreated = false;
        mBind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (mModel != null) {
            mModel.destroy();
        }
    }
}
