/*
 * Base dialog fragment that reads the screen width in onCreate, builds the view in onCreateView
 * and calls afterCreate once the view exists. mWindow is only filled in onStart, so code that
 * sizes or positions the dialog must run in onStart or later, not in afterCreate. Unlike the
 * activity and fragment bases, it does not register as the model's notify listener. It calls
 * destroy() on the model in onDestroy.
 */
package app.quadalor.com.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

/**
 * 对话框基类: 布局经 data binding 加载 (ViewModel 在变量 10), onStart 后 mWindow 可用于设置位置和大小,
 * mWidth 为屏幕宽度
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {

    protected B mBind;
    protected VM mModel;
    protected Window mWindow;
    protected int mWidth;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(View view, @Nullable Bundle savedInstanceState);

    protected abstract BaseViewModel getModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity() is available here and mWidth is
        // ready before any view code runs.
        mWidth = SysUtils.getScreenWidth(getActivity());
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mModel = (VM) getModel();
        mBind.setVariable(10, mModel);
        return mBind.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow = getDialog().getWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModel != null) {
            mModel.destroy();
        }
    }
}
