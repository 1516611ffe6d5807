/*
 * Data binding class for a layout with one root LinearLayout and no variables or observed fields.
 * The constructor maps the single root view, clears its tag and marks the binding dirty.
 * executeBindings only clears the dirty flag, since there is nothing to bind. The static inflate
 * methods create instances through DataBindingUtil, and the bind methods create them from an
 * already inflated view.
 */
package app.quadalor.com.common.databinding;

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

import app.quadalor.com.common.R;

/**
 * Binding for ssrl_footer_loadmore_layout, the "加载更多" row that BaseRefreshRecyclerViewModel
 * shows while a next page loads. It has no variables; every id is reported as accepted.
 */
public class SsrlFooterLoadmoreLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll. The
     * constructor's invalidateAll then narrows it to the one flag this layout uses.
     */
    private long mDirtyFlags = -1L;

    public SsrlFooterLoadmoreLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looks up one view (count 1) with no includes and no id map; index 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind() checks. It is cleared here, and
        // setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SsrlFooterLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SsrlFooterLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SsrlFooterLoadmoreLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.ssrl_footer_loadmore_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SsrlFooterLoadmoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SsrlFooterLoadmoreLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from a different layout: the tag must be this layout's marker,
        // otherwise a RuntimeException reports the tag that was found.
        if (!"layout/ssrl_footer_loadmore_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsrlFooterLoadmoreLayoutBinding(bindingComponent, view);
    }
}
