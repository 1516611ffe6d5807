/*
 * Binds the hong_bao_footer layout, whose only mapped view is its root LinearLayout, and it has no
 * variables and no observed fields. A binding pass has nothing to push to the views and only
 * clears the dirty state. Instances come from the inflate and bind factories, which check the root
 * tag.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quadalor.app.R;

public class HongBaoFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    /**
     * This starts at -1, but the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public HongBaoFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots are reserved, since this layout watches no observable values.
        super(bindingComponent, root, 0);
        // There is a single slot for the root, found by its tag; sViewsWithIds is null because no
        // view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static HongBaoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HongBaoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HongBaoFooterBinding) DataBindingUtil.inflate(inflater, R.layout.hong_bao_footer, root, attachToRoot, bindingComponent);
    }

    public static HongBaoFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HongBaoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and going through bind means the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.hong_bao_footer, null, false), bindingComponent);
    }

    public static HongBaoFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HongBaoFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root view without this exact tag, including a null tag, throws a RuntimeException.
        if (!"layout/hong_bao_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HongBaoFooterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the binding as pending, and hasPendingBindings stays true until
            // the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slot is ever registered, so there is nothing to mark and every call returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; because no views need updating,
        // clearing them is the pass's only effect, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
