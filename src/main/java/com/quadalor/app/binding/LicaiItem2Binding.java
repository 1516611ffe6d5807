/*
 * Binds one list row of a second layout to a LiCaiBean.ResultBean, filling name, apr, deadline,
 * surplus and progress views from the item. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later takes and clears the bits and writes the views.
 * Nothing inside the item is observed, so changes to an item already shown appear only after
 * setItem is called again. A label TextView is styled once, on the full refresh.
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

public class LicaiItem2Binding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlyContainer;
    @NonNull
    public final TextView productName;
    @NonNull
    private final TextView mLabel;
    @NonNull
    private final TextView aprText;
    @NonNull
    private final TextView deadlineText;
    @NonNull
    private final TextView surplusText;
    // variables
    @Nullable
    private LiCaiBean.ResultBean mItem;

    public LicaiItem2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered; mapBindings fills eight view slots, 0 to 7.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mLabel = (TextView) bindings[1];
        this.mLabel.setTag(null);
        this.aprText = (TextView) bindings[3];
        this.aprText.setTag(null);
        this.deadlineText = (TextView) bindings[4];
        this.deadlineText.setTag(null);
        this.surplusText = (TextView) bindings[5];
        this.surplusText.setTag(null);
        this.progressBar = (CircleProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.rlyContainer = (RelativeLayout) bindings[7];
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        setRootTag(root);
        // Full refresh: the first pass styles the label and, since 0x3 includes 0x2, also writes
        // the item views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and alone satisfies every 0x3 test, so assigning it
                // is enough.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, cast to LiCaiBean.ResultBean and routed to setItem; other
        // ids return false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setItem((LiCaiBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item leads the next pass to write null to each text view and 0 to the progress bar.
     */
    public void setItem(@Nullable LiCaiBean.ResultBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public LiCaiBean.ResultBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field was registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a concurrent setItem sets fresh bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDeadline = null;
        java.lang.String itemGetSurplus1 = null;
        java.lang.String itemGetApr = null;
        java.lang.String text2 = null;
        java.lang.String itemGetName = null;
        int itemGetProgressView = 0;
        LiCaiBean.ResultBean item = mItem;

        // A setItem alone (0x1) refreshes the item views here and below, but skips the 0x2 label
        // styling.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item the strings stay null and progress 0, and aprText gets "" plus
                // null, shown as the text null.
                if (item != null) {
                    // read item.deadline()
                    itemGetDeadline = item.deadline();
                    // read item.surplus1()
                    itemGetSurplus1 = item.surplus1();
                    // read item.apr
                    itemGetApr = item.getApr();
                    // read item.name
                    itemGetName = item.getName();
                    // read item.progress()
                    itemGetProgressView = item.progress();
                }


                // read "" + item.apr
                text2 = "" + itemGetApr;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Style 1 is set once per full refresh, never on a plain setItem.
            ViewHelper.applyStyle(this.mLabel, 1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.aprText, text2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, itemGetDeadline);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.surplusText, itemGetSurplus1);
            // progress() is passed to the bar as is.
            this.progressBar.setProgress(itemGetProgressView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemGetName);
        }
    }

    @NonNull
    public static LicaiItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LicaiItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this row layout through DataBindingUtil, attaching to root only when
        // attachToRoot is true.
        return (LicaiItem2Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.licai_item_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LicaiItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LicaiItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.licai_item_2, null, false), bindingComponent);
    }
    @NonNull
    public static LicaiItem2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LicaiItem2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view with this layout's root tag is accepted; any other tag, or none, throws a
        // RuntimeException naming it.
        if (!"layout/licai_item_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LicaiItem2Binding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
