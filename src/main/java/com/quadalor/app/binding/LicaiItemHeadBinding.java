/*
 * Binds one LiCaiBean.ResultBean row onto the licai_item_head layout. The row's name, apr,
 * deadline and surplus go into TextViews and its progress goes into a CircleProgressBar, and a
 * label TextView is styled through ViewHelper on full rebinds only. The static inflate and bind
 * factories produce the binding, and the constructor maps the views and asks for a full first
 * pass. setItem, or setVariable with the viewModel id, stores a row and asks for another pass,
 * which the base class runs as executeBindings. What needs redoing is kept in mDirtyFlags, used
 * only under synchronized(this).
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;

public class LicaiItemHeadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The rly view has no binding tag, so it is found by id and placed in slot 7, after tagged
        // slots 0 to 6. This gives the 8 slots mapped below.
        sViewsWithIds.put(R.id.rly, 7);
    }

    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView aprText;
    @NonNull
    private final TextView deadlineText;
    @NonNull
    private final TextView surplusText;
    /**
     * This is the row the next pass displays. If it is null, the texts become null and the
     * progress becomes 0.
     */
    @Nullable
    private LiCaiBean.ResultBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public LicaiItemHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on fixed slots: 0 is the root, 1 to 6 are the tagged views, and 7
        // is the id-only detail layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The binding tag on each mapped view is cleared after the view is stored.
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.aprText = (TextView) bindings[3];
        this.aprText.setTag(null);
        this.deadlineText = (TextView) bindings[4];
        this.deadlineText.setTag(null);
        this.surplusText = (TextView) bindings[5];
        this.surplusText.setTag(null);
        this.progressBar = (CircleProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // detailLayout was located by id, so there is no binding tag to clear. It is exposed to
        // callers but never written by executeBindings.
        this.detailLayout = (RelativeLayout) bindings[7];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        // This attaches the binding to the root, then sets the full-rebind bit so the first pass
        // styles the label and fills the row.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LicaiItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LicaiItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates licai_item_head under the given parent and returns this binding
        // type for it.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.licai_item_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LicaiItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LicaiItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent or attachment, and bind then checks its root tag.
        return bind(inflater.inflate(R.layout.licai_item_head, null, false), bindingComponent);
    }

    @NonNull
    public static LicaiItemHeadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LicaiItemHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this string, or that has no tag, throws before mapping.
        if (!"layout/licai_item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LicaiItemHeadBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 replaces any pending item bit, because a full pass rewrites the row views and
            // also styles the label.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reports pending work whenever any bit is set, starting with the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value must be a ResultBean, or the cast throws ClassCastException. Ids other than
        // viewModel return false without changing anything.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setItem((LiCaiBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable LiCaiBean.ResultBean item) {
        // The row is stored first, then bit 0 is set under the lock. requestRebind leaves the view
        // writes to a later executeBindings.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public LiCaiBean.ResultBean getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (super got 0), so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked block keeps any bits set during the
            // writes for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameJavalangStringAprItem = null;
        java.lang.String itemDeadline = null;
        java.lang.String itemAprJavalangStringApr = null;
        java.lang.String itemSurplusSurplus = null;
        java.lang.String itemName = null;
        int itemProgress = 0;
        LiCaiBean.ResultBean item = this.item;

        // Flags 1 (new item) and 2 (full rebind) both pass, because 1 & 3 and 2 & 3 are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all strings null and the progress 0.
            if (item != null) {
                // read item.deadline
                itemDeadline = item.deadline();
                // read item.surplus1
                itemSurplusSurplus = item.surplus1();
                // read item.apr
                itemAprJavalangStringApr = item.getApr();
                // read item.name
                itemName = item.getName();
                // read item.progress
                itemProgress = item.progress();
            }


            // read ("") + (item.apr)
            itemNameJavalangStringAprItem = "" + itemAprJavalangStringApr;
        }
        // The label is restyled only on bit 1, at construction or after invalidateAll. setItem
        // alone gives flags 1 and 1 & 2 = 0, so the label is left untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewHelper.applyStyle(this.labelText, 1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null apr, or a null item, turns into the literal text "null" through the
            // concatenation above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aprText, itemNameJavalangStringAprItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, itemDeadline);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.surplusText, itemSurplusSurplus);
            this.progressBar.setProgress(itemProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
}
