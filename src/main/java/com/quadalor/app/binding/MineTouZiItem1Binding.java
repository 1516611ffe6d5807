/*
 * Binds the mine_tou_zi_item1 layout to a MineInvestBean.ResultBean variable, but writes no value
 * into any view. It only locates the root LinearLayout and four inner LinearLayouts and exposes
 * the inner four as public fields. Instances come from the inflate overloads or from bind, which
 * checks the root view's layout tag before the constructor maps the views. Rebind state lives in
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package com.quadalor.app.binding;

import android.view.View;

import app.quadalor.com.common.base.bean.MineInvestBean;

import com.quadalor.app.R;

/**
 * 投资记录
 */
public class MineTouZiItem1Binding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. ll to ll3 land in slots 1 to 4
     * and slot 0 is the root, so the array needs 5 entries.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ll, 1);
        viewIdMap.put(R.id.ll1, 2);
        viewIdMap.put(R.id.ll2, 3);
        viewIdMap.put(R.id.ll3, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout firstLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout secondLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout thirdLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout fourthLayout;
    // variables
    @android.support.annotation.Nullable
    private MineInvestBean.ResultBean result;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MineTouZiItem1Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and puts each view whose id is in viewIdMap at its
        // mapped slot. Every field below is read from this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.thirdLayout = (android.widget.LinearLayout) bindings[3];
        this.fourthLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so a second bind on this same view throws.
        // setRootTag then stores this binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it. requestRebind then schedules that pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The cast accepts null but throws ClassCastException for any other type. Any id other
        // than BR.viewModel returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 10 is the BR id of the layout variable
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((MineInvestBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@android.support.annotation.Nullable MineInvestBean.ResultBean result) {
        // Only stores the reference: it sets no dirty bit and requests no pass, and
        // executeBindings reads nothing from it.
        this.result = result;
    }

    @android.support.annotation.Nullable
    public MineInvestBean.ResultBean getResult() {
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a flag set by another thread after this
            // point is kept for the next pass. Since no view is written here, clearing the flags
            // is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static MineTouZiItem1Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MineTouZiItem1Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with the parent lets the parent's layout params apply to the root;
        // attachToRoot decides whether the view is also added to it.
        return (MineTouZiItem1Binding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.mine_tou_zi_item1, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MineTouZiItem1Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MineTouZiItem1Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // and binds it through bind.
        return bind(inflater.inflate(com.quadalor.app.R.layout.mine_tou_zi_item1, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MineTouZiItem1Binding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MineTouZiItem1Binding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of mine_tou_zi_item1 carries this tag. A view from another layout throws,
        // and so does a view already bound, whose tag the constructor set to null.
        if (!"layout/mine_tou_zi_item1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineTouZiItem1Binding(bindingComponent, view);
    }

}
