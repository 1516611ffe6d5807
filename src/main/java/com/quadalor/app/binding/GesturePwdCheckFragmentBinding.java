/*
 * Connects the gesture password check screen layout to typed Java fields. The constructor walks
 * the inflated view tree once and keeps the root scroll view, the name text, the forget text, the
 * other-login text and the lock pattern view as final references. The layout declares no variables
 * or expressions, so a rebind only clears the pending flags. Every inflate and bind factory ends
 * in the constructor, and the bind path checks the root view's tag first.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.widget.lockview.LockPatternView;

public class GesturePwdCheckFragmentBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * four IDs take slots 1 to 4 and the array size passed below is 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.patter_lock_view, 2);
        sViewsWithIds.put(R.id.forget, 3);
        sViewsWithIds.put(R.id.other_login, 4);
    }
    // views
    @NonNull
    public final TextView forgetView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView otherLoginView;
    @NonNull
    public final LockPatternView patternLockView;
    @NonNull
    public final NestedScrollView rootScrollView;

    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll in the
     * constructor replaces this with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    
    
    public GesturePwdCheckFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array slots follow sViewsWithIds. Each cast assumes the layout has that view type at
        // that ID; a mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.forgetView = (TextView) bindings[3];
        this.nameView = (TextView) bindings[1];
        this.otherLoginView = (TextView) bindings[4];
        this.patternLockView = (LockPatternView) bindings[2];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the marker tag that inflation placed on the root. setRootTag then stores this
        // binding on the root, so it can be looked up from the view later.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Written under the instance lock because hasPendingBindings and executeBindings read and
        // reset the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static GesturePwdCheckFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GesturePwdCheckFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GesturePwdCheckFragmentBinding>inflate(inflater, com.quadalor.app.R.layout.gesture_pwd_check_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GesturePwdCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GesturePwdCheckFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quadalor.app.R.layout.gesture_pwd_check_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static GesturePwdCheckFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GesturePwdCheckFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root of the gesture_pwd_check_fragment layout. Any other view,
        // including one with no tag, fails here with its tag in the message.
        if (!"layout/gesture_pwd_check_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GesturePwdCheckFragmentBinding(bindingComponent, view);
    }

}
