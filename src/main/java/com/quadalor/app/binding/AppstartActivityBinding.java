/*
 * Binding for appstart_activity that only exposes the root FrameLayout as rootLayout. It declares
 * no variables and no observable fields, so a binding pass just clears the dirty flags, and the
 * static inflate and bind methods create instances after checking the root tag.
 */
package com.quadalor.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;

public class AppstartActivityBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; only bit 0x1 is ever set afterwards, by invalidateAll.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;

    public AppstartActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero local observable fields, so onFieldChange is never given anything to track.
        super(bindingComponent, root, 0);
        // Only one view is mapped: the root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting this bit makes hasPendingBindings true until the next executeBindings
                // pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every variable id is accepted and the value discarded, since the layout binds nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is no change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, and it is what makes hasPendingBindings return
        // false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static AppstartActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppstartActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for appstart_activity, so the cast holds for
        // that layout.
        return (AppstartActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.appstart_activity, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AppstartActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppstartActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.appstart_activity, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AppstartActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppstartActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/appstart_activity_0; any other tag makes bind
        // throw a RuntimeException naming it.
        if (!"layout/appstart_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppstartActivityBinding(bindingComponent, view);
    }
}
