/*
 * Base activity that sets up a layout, a view model and swipe-back in onCreate and releases them
 * in onDestroy. onCreate inflates getLayoutId() through data binding, registers itself as the
 * model's notify listener, puts the model into binding variable 10, attaches a SwipeBackLayout,
 * sets up the status bar and then calls afterCreate. By the time afterCreate runs, subclasses can
 * use mBind, mModel and mImmersionBar. onViewModelNotify does nothing unless a subclass overrides
 * it.
 */
package app.quadalor.com.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.quadalor.com.common.R;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Activity 基类: 内容视图经 data binding 设置, getModel() 的 ViewModel 绑定到变量 10 并接收它的通知;
 * 支持左滑返回; 销毁时释放状态栏、ViewModel 和 binding
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements BaseViewModel.OnViewModelNotifyListener {

    protected B mBind;
    protected VM mModel;
    protected ImmersionBar mImmersionBar;
    private SwipeBackLayout mSwipeBackLayout;

    protected abstract BaseViewModel getModel();

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, getLayoutId());
        // The cast is unchecked, so nothing here verifies that getModel() returns a VM. A null
        // model is allowed and is still set on the binding.
        mModel = (VM) getModel();
        if (mModel != null) {
            mModel.setOnViewModelNotifyListener(this);
        }
        mBind.setVariable(10, mModel);
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.attachToActivity(this);
        // Runs before afterCreate, so a subclass override of initImmersionBar has already
        // configured the status bar when the page's own setup runs.
        initImmersionBar();
        afterCreate(savedInstanceState);
    }

    /**
     * 子类调用 super 后用 mImmersionBar 设置状态栏并 init()
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * 返回按钮: 点击关闭页面
     */
    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.ic_nav_icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void onViewModelNotify(Bundle data, int code) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (mModel != null) {
            mModel.destroy();
        }
        mBind.unbind();
    }
}
