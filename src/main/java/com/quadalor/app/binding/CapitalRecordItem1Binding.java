/*
 * Wraps the capital_record_item1 layout, whose only mapped view is a root LinearLayout, and keeps
 * a CapitalRecordBean.ResultBean row set under the BR.viewModel id. Every static inflate and bind
 * path ends in the constructor, which maps the root and marks a full refresh. executeBindings only
 * consumes the dirty flags, and no view is filled from the row.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quadalor.app.R;
import com.quadalor.app.bean.CapitalRecordBean;

public class CapitalRecordItem1Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    
    // variables
    @Nullable
    private CapitalRecordBean.ResultBean result;

    public CapitalRecordItem1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, so bindings[0] holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CapitalRecordItem1Binding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with 0x2, the full-refresh bit, then schedules
     * executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true after construction or invalidateAll, until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and its value is cast to a ResultBean, so a value of another
     * type throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((CapitalRecordBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the row without setting a flag or requesting a rebind, so hasPendingBindings is
     * unaffected.
     */
    public void setResult(@Nullable CapitalRecordBean.ResultBean Result) {
        this.result = Result;
    }
    @Nullable
    public CapitalRecordBean.ResultBean getResult() {
        return this.result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so an invalidateAll that arrives during the pass
     * keeps its bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static CapitalRecordItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil may attach the new root to viewGroup when attachToViewGroup is true.
        return (CapitalRecordItem1Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.capital_record_item1, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    public static CapitalRecordItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached, and routes it through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.capital_record_item1, null, false), bindingComponent);
    }
    @NonNull
    public static CapitalRecordItem1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordItem1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, such as the root of another layout, is
        // rejected with a RuntimeException naming the tag found.
        if (!"layout/capital_record_item1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CapitalRecordItem1Binding(bindingComponent, view);
    }
}
