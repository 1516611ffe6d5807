/*
 * Holds typed references to the views of the gesture password setting screen: the name and prompt
 * texts, the lock pattern view, the cancel and forget texts, and the root scroll view. The
 * constructor finds them all in one pass over the inflated tree, then marks the binding dirty and
 * schedules a rebind. With no variables declared, that rebind only resets the flags. Some inflate
 * overloads let DataBindingUtil inflate and bind; the others inflate without a parent and go
 * through bind, which checks the root tag first.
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

public class GesturePwdSettingFragmentBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five IDs take slots 1 to 5, after the root in slot 0, which is why mapBindings is asked for
     * six entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.prompt, 2);
        sViewsWithIds.put(R.id.patter_lock_view, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.forget, 5);
    }
    // views
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView forgetView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LockPatternView patternLockView;
    @NonNull
    public final TextView promptView;
    @NonNull
    public final NestedScrollView rootScrollView;

    private long mDirtyFlags = -1L;
    
    
    public GesturePwdSettingFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast relies on the view type the layout has at that ID; a mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancelView = (TextView) bindings[4];
        this.forgetView = (TextView) bindings[5];
        this.nameView = (TextView) bindings[1];
        this.patternLockView = (LockPatternView) bindings[3];
        this.promptView = (TextView) bindings[2];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the root's marker tag before setRootTag attaches this binding to it, so later
        // lookups by view find this instance.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next pass collapse into one.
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
            // Copies and clears the flags under the lock, so a flag set during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static GesturePwdSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GesturePwdSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GesturePwdSettingFragmentBinding>inflate(inflater, com.quadalor.app.R.layout.gesture_pwd_setting_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GesturePwdSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GesturePwdSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout parameters are
        // applied to the root before binding.
        return bind(inflater.inflate(com.quadalor.app.R.layout.gesture_pwd_setting_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static GesturePwdSettingFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GesturePwdSettingFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from gesture_pwd_setting_fragment and reports the tag it
        // found.
        if (!"layout/gesture_pwd_setting_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GesturePwdSettingFragmentBinding(bindingComponent, view);
    }

}
