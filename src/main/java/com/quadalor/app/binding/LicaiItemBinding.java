/*
 * Binds one LiCaiBean.ResultBean row onto the licai_item layout. The row's name, apr, deadline and
 * surplus go into four TextViews, and its progress goes into a CircleProgressBar. The static
 * inflate and bind factories build the binding, and the constructor pulls the views out of the
 * inflated layout and asks for a first full pass. setItem, or setVariable with the viewModel id,
 * stores a new row and asks for another pass. The base class then runs executeBindings, which
 * reads the row and writes the views. Pending work is tracked in mDirtyFlags, which every method
 * here reads or writes only under synchronized(this).
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.quadalor.app.R;

public class LicaiItemBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts and no views found only by id, so every view stored below is
     * located through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView aprText;
    @NonNull
    private final TextView deadlineText;
    @NonNull
    private final TextView surplusText;
    /**
     * This is the row shown by the next pass. It may be null, in which case the texts are set to
     * null and the progress to 0.
     */
    @Nullable
    private LiCaiBean.ResultBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public LicaiItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 6-slot array from root. Slot 0 is the root layout and slots 1 to 5
        // are the tagged children, so each cast below depends on the layout keeping that slot
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is held in a field, because it is not
        // needed after mapping.
        this.rootLayout.setTag(null);
        this.aprText = (TextView) bindings[2];
        this.aprText.setTag(null);
        this.deadlineText = (TextView) bindings[3];
        this.deadlineText.setTag(null);
        this.surplusText = (TextView) bindings[4];
        this.surplusText.setTag(null);
        this.progressBar = (CircleProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then replaces the
        // initial all-ones flags with the full-rebind bit, so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LicaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LicaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.licai_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LicaiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LicaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, then handed to bind so that its
        // root tag is checked before mapping.
        return bind(inflater.inflate(R.layout.licai_item, null, false), bindingComponent);
    }

    @NonNull
    public static LicaiItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LicaiItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view with any other tag, or with no tag,
        // throws before anything is mapped.
        if (!"layout/licai_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LicaiItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. Bit 1 on its own makes executeBindings redo
            // everything, because its 0x3 mask covers the item bit as well.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true while any bit is set, including the initial -1 before the
            // constructor's invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and its value must be a ResultBean or the cast throws
        // ClassCastException. Any other id leaves the binding unchanged and returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setItem((LiCaiBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable LiCaiBean.ResultBean item) {
        // The row is stored outside the lock and only the dirty bit is set under it. requestRebind
        // asks the base class for an executeBindings pass; it does not write the views here.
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
        // The constructor passes 0 observable fields to super, so no field change can reach this
        // method and it always reports none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setItem that arrives while views
        // are being written therefore leaves a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aprItem = null;
        java.lang.String itemDeadline = null;
        java.lang.String itemAprJavalangStringApr = null;
        java.lang.String itemSurplusSurplus = null;
        java.lang.String itemName = null;
        int itemProgress = 0;
        LiCaiBean.ResultBean item = this.item;

        // Either bit triggers the reads. After setItem alone the flags are 1 and 1 & 3 = 1; after
        // invalidateAll they are 2 and 2 & 3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the item is null every string stays null and the progress stays 0, so the views
            // are reset instead of keeping an old row's values.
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
            aprItem = "" + itemAprJavalangStringApr;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // aprItem was built by string concatenation, so a null apr, or a null item, shows the
            // four characters "null" here instead of an empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aprText, aprItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, itemDeadline);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.surplusText, itemSurplusSurplus);
            // The progress is written straight to the bar with no adapter, so a null item sets it
            // to 0.
            this.progressBar.setProgress(itemProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
}
